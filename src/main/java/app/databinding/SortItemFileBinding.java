/*
 * Binds the sort_item_file layout: a ConstraintLayout root and two button texts. Both inflate
 * overloads pass the new root to bind, which casts it and calls the constructor. The constructor
 * finds delete_btn and then cancel_btn through required, so a missing ID throws before the binding
 * exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/** View binding of layout sort_item_file: the delete-confirmation sheet of one media item. */
public final class SortItemFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView cancelBtn;

  /**
   * The constructor is public and does its own lookups, so new SortItemFileBinding(root) and
   * bind(root) give the same result; root must already contain both IDs.
   */
  public SortItemFileBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.deleteBtn = required(rootView, R.id.delete_btn);
    this.cancelBtn = required(rootView, R.id.cancel_btn);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root, not parent. Attaching, when asked
    // for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.sort_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortItemFileBinding bind(@NonNull View rootView) {
    return new SortItemFileBinding((ConstraintLayout) rootView);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

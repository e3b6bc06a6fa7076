/*
 * Binds the item_app layout, whose FrameLayout root holds one required image view. The lookup
 * happens in the constructor through required, so bind only casts the root, and construction
 * throws if the icon is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/** View binding of layout item_app: the views its screen binds. */
public final class ItemAppBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  private ItemAppBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // required throws before the object is complete, so no binding ever exists with a null icon.
    this.ivAppIcon = required(rootView, R.id.ivAppIcon);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a FrameLayout, before any child lookup runs.
    return new ItemAppBinding((FrameLayout) rootView);
  }

  /**
   * Generic over the view type, so each call site gets its expected type back. The cast is
   * unchecked, so a view of the wrong type at the id surfaces as a ClassCastException at
   * assignment.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

/*
 * Inflates the string_item layout and binds its root, one text and two images. inflate creates the
 * tree without attaching it and adds it to parent only on request. It then resolves tvNum, ivDone
 * and ivCross through required before calling the constructor, which also stores the root a second
 * time as layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/** View binding of layout string_item: one key cell of StringAdapter. layout is the root itself. */
public final class StringItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivCross;

  public StringItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNum,
      @NonNull ImageView ivDone, @NonNull ImageView ivCross) {
    this.rootView = rootView;
    // layout and rootView refer to the same ConstraintLayout, so anything set through either
    // reaches the same view.
    this.layout = rootView;
    this.tvNum = tvNum;
    this.ivDone = ivDone;
    this.ivCross = ivCross;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StringItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.string_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Arguments are evaluated left to right, so the lookups run tvNum, ivDone, ivCross, and the
    // first absent one throws. Each result's type is inferred from the constructor parameter it
    // fills.
    return new StringItemBinding((ConstraintLayout) root, required(root, R.id.tvNum), required(root, R.id.ivDone),
        required(root, R.id.ivCross));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

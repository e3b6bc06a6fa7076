/*
 * Holds the six required children of layout grouped_layout, found below the root by id. inflate
 * builds the binding in one expression through the helper required, which either returns the found
 * child or throws a NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

public final class GroupedLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxBottom;

  @NonNull
  public final ConstraintLayout boxLeft;

  @NonNull
  public final ConstraintLayout boxMiddle;

  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final ConstraintLayout boxTop;

  @NonNull
  public final RelativeLayout content1;

  public GroupedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxBottom, @NonNull ConstraintLayout boxLeft,
      @NonNull ConstraintLayout boxMiddle, @NonNull ConstraintLayout boxRoot,
      @NonNull ConstraintLayout boxTop, @NonNull RelativeLayout content1) {
    this.rootView = rootView;
    this.boxBottom = boxBottom;
    this.boxLeft = boxLeft;
    this.boxMiddle = boxMiddle;
    this.boxRoot = boxRoot;
    this.boxTop = boxTop;
    this.content1 = content1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates layout grouped_layout: the casting options screen (InitialCastingActivity). */
  @NonNull
  public static GroupedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.grouped_layout, null, false);
    // Java evaluates these arguments left to right, so lookups run from box_bottom to content1 and
    // the first missing one is the one reported. The type of each required call is inferred from
    // the constructor parameter, so a child of another type throws ClassCastException here.
    return new GroupedLayoutBinding((ConstraintLayout) root, required(root, R.id.box_bottom), required(root, R.id.box_left),
        required(root, R.id.box_middle), required(root, R.id.box_root), required(root, R.id.box_top),
        required(root, R.id.content1));
  }

  /**
   * Generic only in its return type; the unchecked cast takes effect where the caller uses the
   * result as the inferred type.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

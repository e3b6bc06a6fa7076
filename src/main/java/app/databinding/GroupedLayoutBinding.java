package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Built only through its constructor. The root and the five boxes share one type, so a swapped
 * argument goes unnoticed. boxRoot is a separate field from rootView, set from its own argument.
 */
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
}

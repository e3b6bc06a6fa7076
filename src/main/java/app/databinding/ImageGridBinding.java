package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * There are four icons but only three cells. icon4 has no matching cellN field, so the number
 * suffixes do not pair one to one.
 */
public final class ImageGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final ConstraintLayout cell1;

  @NonNull
  public final ConstraintLayout cell2;

  @NonNull
  public final ConstraintLayout cell3;

  @NonNull
  public final AppCompatTextView caption;

  /**
   * The icons share AppCompatImageView, and the cells share ConstraintLayout with rootView.
   * Passing a cell as rootView would compile and make b() return that cell.
   */
  public ImageGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
      @NonNull AppCompatImageView icon4, @NonNull ConstraintLayout cell1,
      @NonNull ConstraintLayout cell2, @NonNull ConstraintLayout cell3,
      @NonNull AppCompatTextView caption) {
    this.rootView = rootView;
    this.button = button;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.caption = caption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds a ConstraintLayout root and nine child views supplied by the caller; this class does no
 * inflation or lookup of its own. getRoot returns the root, and because every field is final, the
 * binding always refers to exactly the views it was built with.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView imgVolumeOn;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final AppCompatTextView caption;

  /**
   * Parameter order must match the declaration. Four AppCompatImageView parameters share a type,
   * as do three ConstraintLayout parameters and the root, so a swapped argument compiles and binds
   * the wrong view.
   */
  public ImageGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView imgVolumeOn, @NonNull AppCompatImageView icon3,
      @NonNull AppCompatImageView icon4, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
      @NonNull AppCompatTextView caption) {
    this.rootView = rootView;
    this.button = button;
    this.icon1 = icon1;
    this.imgVolumeOn = imgVolumeOn;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.caption = caption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

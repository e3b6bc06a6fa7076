package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * The suffix numbers do not line up: there are three panels and three images but only two icons
 * and two captions. Index N in one group need not match N in another.
 */
public final class PagerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout panel1;

  @NonNull
  public final ConstraintLayout panel2;

  @NonNull
  public final ConstraintLayout panel3;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatTextView caption1;

  @NonNull
  public final AppCompatTextView caption2;

  /**
   * counter is a plain TextView, unlike title and the captions, which are AppCompatTextView.
   */
  @NonNull
  public final TextView counter;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The panels share ConstraintLayout with rootView, and the icons share AppCompatImageView with
   * the images. A misplaced argument compiles and binds the wrong field.
   */
  public PagerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout panel1, @NonNull ConstraintLayout panel2,
      @NonNull ConstraintLayout panel3, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull AppCompatTextView caption1,
      @NonNull AppCompatTextView caption2, @NonNull TextView counter,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.title = title;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.caption1 = caption1;
    this.caption2 = caption2;
    this.counter = counter;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

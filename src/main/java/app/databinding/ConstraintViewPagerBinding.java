package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps every view passed in; b() returns the ConstraintLayout root rather than the pager.
 */
public final class ConstraintViewPagerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The four icons share a type, so their argument order decides which view each field gets; pager
   * is stored as viewPager.
   */
  public ConstraintViewPagerBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView firstIcon,
                                    @NonNull AppCompatImageView secondIcon,
                                    @NonNull AppCompatImageView thirdIcon,
                                    @NonNull AppCompatImageView fourthIcon,
                                    @NonNull AppCompatTextView titleText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.titleText = titleText;
    this.viewPager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds the ConstraintLayout root of the themes screen together with a back image, the continue
 * container, a RecyclerView and a ViewPager2, all passed in already found. The class does no
 * inflation or lookup of its own, so the code creating it must resolve each view.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The themes screen (ThemesActivity): back, the theme pager, its selection strip and Apply.
 */
public final class ThemesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout llContinue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Each argument is stored as given; no view is looked up or checked here.
   */
  public ThemesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout llContinue, @NonNull RecyclerView recyclerView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContinue = llContinue;
    this.recyclerView = recyclerView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

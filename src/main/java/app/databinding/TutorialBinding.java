/*
 * Holds the views of the tutorial screen, with a ConstraintLayout as root. This class has no
 * inflate or bind, so a binding can only be made through its public constructor from views the
 * caller has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * The how-to tutorial (TutorialActivity): back, page dots, previous, next, skip and the page pager.
 */
public final class TutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ViewPager2 pager;

  public TutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TabLayout tabLayout, @NonNull ImageView btnPrev, @NonNull ImageView btnNext, @NonNull TextView btnSkip, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.btnPrev = btnPrev;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

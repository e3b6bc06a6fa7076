/*
 * Holds the premium screen's views as final fields so PremiumActivity can reach them by name;
 * apart from one view, nothing is inflated or searched here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renbeto.universal.tv.remote.all.R;

/**
 * The premium screen (PremiumActivity, layout activity_premium): the three plans, their price
 * texts, the feature list, the picture pager and its tabs, the links and the subscribe button.
 * PremiumActivity looks the views up itself and hands them to the constructor.
 */
public final class ActivityPremiumBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView yearlyButtonText;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ConstraintLayout firstPlanLayout;

  @NonNull
  public final ConstraintLayout secondPlanLayout;

  @NonNull
  public final ConstraintLayout thirdPlanLayout;

  @NonNull
  public final RecyclerView featuresRecycler;

  @NonNull
  public final TabLayout tabLayout;

  /** The lifetime plan's price. */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView monthlyButtonText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final ViewPager2 viewPager;

  /** The row AutoScrollRunnable hides once the pictures start turning. */
  @NonNull
  public final View rlExit;

  /**
   * Stores the views exactly as given. Argument order matters because several parameters share a
   * type: swapping yearlyButtonText and priceText would still compile but put each text view in
   * the other's field.
   */
  public ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView yearlyButtonText, @NonNull ConstraintLayout backButton,
      @NonNull ConstraintLayout firstPlanLayout, @NonNull ConstraintLayout secondPlanLayout,
      @NonNull ConstraintLayout thirdPlanLayout, @NonNull RecyclerView featuresRecycler,
      @NonNull TabLayout tabLayout, @NonNull TextView priceText,
      @NonNull TextView monthlyButtonText, @NonNull TextView privacyPolicyText,
      @NonNull TextView subscribeButton, @NonNull TextView termsText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.yearlyButtonText = yearlyButtonText;
    this.backButton = backButton;
    this.firstPlanLayout = firstPlanLayout;
    this.secondPlanLayout = secondPlanLayout;
    this.thirdPlanLayout = thirdPlanLayout;
    this.featuresRecycler = featuresRecycler;
    this.tabLayout = tabLayout;
    this.priceText = priceText;
    this.monthlyButtonText = monthlyButtonText;
    this.privacyPolicyText = privacyPolicyText;
    this.subscribeButton = subscribeButton;
    this.termsText = termsText;
    this.viewPager = viewPager;
    // rlExit is the only view found here, by id under rootView; findViewById checks rootView
    // itself and then its descendants and returns the first match.
    this.rlExit = rootView.findViewById(R.id.rlExit);
  }

  /**
   * Returns the ConstraintLayout root typed as View, as the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds a ConstraintLayout root and thirteen children supplied by the caller. Among them are a
 * circular progress indicator, three image views, three ConstraintLayout panels and a
 * ShimmerFrameContainerBinding. No inflation or view lookup happens here: the constructor stores
 * what it is given in final fields, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * adContainer and nativeAdLayout are both RelativeLayout but sit far apart in the parameter
   * list, first and eleventh after the root. A misplaced argument between them still compiles.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CircularProgressIndicator spinner;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  /**
   * The three panels share ConstraintLayout with rootView. getRoot returns rootView, so each panel
   * is reached only through its own field.
   */
  @NonNull
  public final ConstraintLayout layoutOops;

  @NonNull
  public final ConstraintLayout layoutPerfect;

  @NonNull
  public final ConstraintLayout layoutProgress;

  @NonNull
  public final RelativeLayout nativeAdLayout;

  /**
   * shimmerLayout holds a ShimmerFrameContainerBinding object, not a View.
   */
  @NonNull
  public final ShimmerFrameContainerBinding shimmerLayout;

  /**
   * message is the last parameter and the only AppCompatTextView, so no other argument can be
   * confused with it by type.
   */
  @NonNull
  public final AppCompatTextView message;

  /**
   * The order runs adContainer, two buttons, spinner, then icon1 to icon3 and layoutOops to layoutProgress. The
   * two buttons, the icons and the panels each share a type, so a swap compiles unnoticed.
   */
  public LoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull AppCompatButton retryButton,
      @NonNull AppCompatButton btnContinue, @NonNull CircularProgressIndicator spinner,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull ConstraintLayout layoutOops,
      @NonNull ConstraintLayout layoutPerfect, @NonNull ConstraintLayout layoutProgress,
      @NonNull RelativeLayout nativeAdLayout, @NonNull ShimmerFrameContainerBinding shimmerLayout,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.retryButton = retryButton;
    this.btnContinue = btnContinue;
    this.spinner = spinner;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.layoutOops = layoutOops;
    this.layoutPerfect = layoutPerfect;
    this.layoutProgress = layoutProgress;
    this.nativeAdLayout = nativeAdLayout;
    this.shimmerLayout = shimmerLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Always returns rootView, the ConstraintLayout passed first to the constructor, never one of
    // the panels.
    return rootView;
  }
}

/*
 * Holds a set of casting-screen views that were already found elsewhere: the root, tile layouts, a
 * banner container, an ad frame, a native layout, and two nested shimmer bindings. It has no bind
 * or inflate method, so whoever constructs it must supply every view. getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The casting screen (layout casting_main), built by CastingMainFragment.onCreateView after it
 * has looked every view up: the five tiles, the banner slot and the native ad frame.
 */
public final class CastingMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adFrame;

  /**
   * Nested binding rather than a view; the shimmer container's own views are reached through that
   * binding's fields.
   */
  @NonNull
  public final ShimmerFrameContainerBinding shimmerLayout;

  @NonNull
  public final LinearLayout bannerView;

  @NonNull
  public final ConstraintLayout clAudios;

  @NonNull
  public final ConstraintLayout clGoogle;

  @NonNull
  public final ConstraintLayout clPhotos;

  @NonNull
  public final ConstraintLayout clVideos;

  @NonNull
  public final ConstraintLayout clYoutube;

  @NonNull
  public final RelativeLayout nativeLayout;

  /**
   * A ShimmerPlaceholderBinding, a different type from shimmerLayout; both are supplied already
   * bound by whoever calls the constructor.
   */
  @NonNull
  public final ShimmerPlaceholderBinding nativeShimmer;

  public CastingMainBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adFrame,
      @NonNull ShimmerFrameContainerBinding shimmerLayout, @NonNull LinearLayout bannerView,
      @NonNull ConstraintLayout clAudios, @NonNull ConstraintLayout clGoogle,
      @NonNull ConstraintLayout clPhotos, @NonNull ConstraintLayout clVideos,
      @NonNull ConstraintLayout clYoutube, @NonNull RelativeLayout nativeLayout,
      @NonNull ShimmerPlaceholderBinding nativeShimmer) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.shimmerLayout = shimmerLayout;
    this.bannerView = bannerView;
    this.clAudios = clAudios;
    this.clGoogle = clGoogle;
    this.clPhotos = clPhotos;
    this.clVideos = clVideos;
    this.clYoutube = clYoutube;
    this.nativeLayout = nativeLayout;
    this.nativeShimmer = nativeShimmer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

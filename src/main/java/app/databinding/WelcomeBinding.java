/*
 * Binds the welcome layout: a ConstraintLayout root, a FrameLayout that holds the native ad, an
 * ImageView for the next button, and an included shimmer layout wrapped in its own
 * ShimmerFrameContainerBinding. Both inflate overloads end in bind. bind looks up the three
 * children by id and builds the nested binding from the view with id welcomeShimmer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The welcome screen (WelcomeActivity): its native ad frame with the shimmer shown while the ad
 * loads, and the next button.
 */
public final class WelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout welcomeNative;

  @NonNull
  public final ImageView imgNext;

  /** The shimmer shown in place of the native ad while it loads. */
  @NonNull
  public final ShimmerFrameContainerBinding shimmerLayout;

  public WelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout welcomeNative, @NonNull ImageView imgNext,
      @NonNull ShimmerFrameContainerBinding shimmerLayout) {
    this.rootView = rootView;
    this.welcomeNative = welcomeNative;
    this.imgNext = imgNext;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the layout itself as
    // the returned root. A non-null parent still supplies layout params. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // The three lookups go straight into the constructor. The nested binding is built from
    // whatever view carries the welcomeShimmer id.
    return new WelcomeBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.welcomeNative),
        ViewBindings.findChildViewById(rootView, R.id.imgNext),
        ShimmerFrameContainerBinding.bind(ViewBindings.findChildViewById(rootView, R.id.welcomeShimmer)));
  }
}

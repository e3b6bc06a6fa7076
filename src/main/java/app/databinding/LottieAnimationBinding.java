package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The root, the animation view and the loading text are all stored; b() returns the
 * ConstraintLayout root, not the animation view.
 */
public final class LottieAnimationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressIndicator;

  @NonNull
  public final TextView loadingText;

  public LottieAnimationBinding(@NonNull ConstraintLayout rootView,
                                @NonNull LottieAnimationView progressIndicator,
                                @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

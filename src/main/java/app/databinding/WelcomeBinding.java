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
 * The welcome screen (WelcomeActivity): its native ad frame and the next button.
 */
public final class WelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout welcomeNative;

  @NonNull
  public final ImageView imgNext;

  public WelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout welcomeNative, @NonNull ImageView imgNext) {
    this.rootView = rootView;
    this.welcomeNative = welcomeNative;
    this.imgNext = imgNext;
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
    View root = inflater.inflate(R.layout.welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    return new WelcomeBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.welcomeNative),
        ViewBindings.findChildViewById(rootView, R.id.imgNext));
  }
}

/*
 * Inflates the splash layout and binds its loader container and progress bar, throwing if either
 * is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Kept private; the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSplashLoader;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private: instances come only from inflate, after both views are found.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSplashLoader,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.llSplashLoader = llSplashLoader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks ll_splash_loader first and progress_bar only if the first exists; id tracks the one
   * last tried, so the exception names the first absent view. The root is inflated with no parent
   * and cast to LinearLayout.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_splash, null, false);
    int id = R.id.ll_splash_loader;
    LinearLayout llSplashLoader = ViewBindings.findChildViewById(rootView, id);
    if (llSplashLoader != null) {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        return new ActivitySplashBinding((LinearLayout) rootView, llSplashLoader, progressBar);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

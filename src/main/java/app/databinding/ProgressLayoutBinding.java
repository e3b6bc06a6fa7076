/*
 * View binding over a ConstraintLayout, built through its constructor alone. Of the root,
 * ProgressBar, TextView and second layout it receives, only the first argument becomes a field,
 * and getRoot returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProgressLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
                               @NonNull TextView progressText, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

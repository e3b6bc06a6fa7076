/*
 * View binding over a ConstraintLayout, made only through its constructor. The root layout, one of
 * the three views the constructor takes, is its one field and what getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintDualImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ConstraintDualImageBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView endIcon, @NonNull ImageView startIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

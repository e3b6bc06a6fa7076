package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loader;

  /**
   * Both views are stored; b() returns the ConstraintLayout, not loader.
   */
  public ConstraintImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

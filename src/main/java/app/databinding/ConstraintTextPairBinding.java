package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextPairBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The two label views are not kept; divider takes the last argument, rootView2, not the root.
   */
  public ConstraintTextPairBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView labelView1, @NonNull TextView labelView2,
                                   @NonNull View rootView2) {
    this.rootView = rootView;
    this.divider = rootView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

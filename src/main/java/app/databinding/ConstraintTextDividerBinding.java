package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextDividerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * divider comes from rootView2, a view separate from the root; labelView and valueView are
   * accepted but not stored.
   */
  public ConstraintTextDividerBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView labelView, @NonNull TextView valueView,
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

/*
 * View binding over a ConstraintLayout, built only through its constructor. Of the five views
 * passed in, it stores the first as rootView, which getRoot returns, and the fifth, rootView2, as
 * divider, apart from the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintDividerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  public ConstraintDividerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
                                  @NonNull TextView value, @NonNull ConstraintLayout root,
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

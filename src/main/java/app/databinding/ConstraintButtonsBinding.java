/*
 * Wraps a ConstraintLayout as a view binding built only through its constructor, which takes the
 * root and two AppCompatButtons. The one stored field is the root, and getRoot returns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintButtonsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ConstraintButtonsBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatButton secondaryButton,
                                  @NonNull AppCompatButton primaryButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

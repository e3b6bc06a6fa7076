/*
 * Wraps a ConstraintLayout root supplied by the caller and returns it from getRoot; nothing is
 * inflated or looked up here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SimpleTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

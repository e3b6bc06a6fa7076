/*
 * Keeps a ConstraintLayout root and an ImeInterceptView, passed to the constructor, as public
 * final fields set once. The class has no inflate or bind, so the caller supplies both views
 * already found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ImeInterceptView;

public final class ConstraintImeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImeInterceptView imeInterceptView;

  /**
   * imeInterceptView is stored next to the root; getRoot() returns the root, not imeInterceptView.
   */
  public ConstraintImeBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImeInterceptView imeInterceptView) {
    this.rootView = rootView;
    this.imeInterceptView = imeInterceptView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ImeInterceptView;

public final class ConstraintImeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImeInterceptView dummyView;

  /**
   * dummyView is stored next to the root; b() returns the root, not dummyView.
   */
  public ConstraintImeBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImeInterceptView dummyView) {
    this.rootView = rootView;
    this.dummyView = dummyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

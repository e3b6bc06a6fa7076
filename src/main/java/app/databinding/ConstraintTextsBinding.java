package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Order matters here: valueB comes before valueA. Only rootView and rootView2, stored as
   * divider, are kept.
   */
  public ConstraintTextsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout itemContainer, @NonNull TextView labelA,
                                @NonNull TextView labelB, @NonNull TextView valueB,
                                @NonNull TextView valueA, @NonNull View rootView2) {
    this.rootView = rootView;
    this.divider = rootView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

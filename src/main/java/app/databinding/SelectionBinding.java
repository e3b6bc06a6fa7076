/*
 * Pairs the root of one selection cell with two image views that the public constructor receives
 * already found. The class has no inflate or bind, so whoever creates it must resolve the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One dot of the themes selection strip (SelectionAdapter): the plain dot and the selected dot.
 */
public final class SelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelection1;

  @NonNull
  public final ImageView ivSelection1Done;

  /**
   * ivSelection1 and ivSelection1Done share a type, so passing them swapped still compiles.
   */
  public SelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelection1, @NonNull ImageView ivSelection1Done) {
    this.rootView = rootView;
    this.ivSelection1 = ivSelection1;
    this.ivSelection1Done = ivSelection1Done;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

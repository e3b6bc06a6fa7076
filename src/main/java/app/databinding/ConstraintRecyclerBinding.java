package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  /**
   * The RecyclerView and the logo are not stored; the final argument, rootView2, becomes
   * dividerView and is separate from rootView.
   */
  public ConstraintRecyclerBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RecyclerView recyclerView, @NonNull ImageView logo,
                                   @NonNull View rootView2) {
    this.rootView = rootView;
    this.dividerView = rootView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * header and footer are both RelativeLayout, and content shares ConstraintLayout with rootView.
 * b() returns rootView, never content.
 */
public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout footer;

  /**
   * emptyState holds a ShimmerFrameContainerBinding object, not a View.
   */
  @NonNull
  public final ShimmerFrameContainerBinding emptyState;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView list;

  public RecyclerListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout header, @NonNull RelativeLayout footer,
      @NonNull ShimmerFrameContainerBinding emptyState, @NonNull ConstraintLayout content,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
    this.emptyState = emptyState;
    this.content = content;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Three AppCompatTextView fields (title, label, value) and two RelativeLayout fields (container,
 * row) share types, so positional mix-ups still compile.
 */
public final class ItemRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout row;

  /**
   * content is a ShimmerFrameContainerBinding object rather than a View, and its own fields give
   * its widgets.
   */
  @NonNull
  public final ShimmerFrameContainerBinding content;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  public ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout container,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout row, @NonNull ShimmerFrameContainerBinding content,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.row = row;
    this.content = content;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and fixed for the life of this instance. b() returns rootView, typed as View.
 */
public final class ProgressPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView message;

  /**
   * loadingGroup and contentGroup are both Group and adjacent in the constructor. Swapping them
   * compiles, and each name then refers to the other group.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout footer;

  /**
   * controls holds a LinearNativeAdBinding object, not a View.
   */
  @NonNull
  public final LinearNativeAdBinding controls;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final AppCompatTextView percent;

  @NonNull
  public final AppCompatTextView caption;

  /**
   * percent and caption are both AppCompatTextView at the end of the list, so the argument order
   * must match the field names.
   */
  public ProgressPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView title,
      @NonNull TextView message, @NonNull Group loadingGroup, @NonNull Group contentGroup,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout footer,
      @NonNull LinearNativeAdBinding controls, @NonNull LinearProgressIndicator progress,
      @NonNull AppCompatTextView percent, @NonNull AppCompatTextView caption) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.message = message;
    this.loadingGroup = loadingGroup;
    this.contentGroup = contentGroup;
    this.image = image;
    this.footer = footer;
    this.controls = controls;
    this.progress = progress;
    this.percent = percent;
    this.caption = caption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

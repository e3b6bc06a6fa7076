package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final CircularProgressIndicator spinner;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final ConstraintLayout panel1;

  @NonNull
  public final ConstraintLayout panel2;

  @NonNull
  public final ConstraintLayout panel3;

  @NonNull
  public final RelativeLayout footer;

  /**
   * content holds a ShimmerFrameContainerBinding object, not a View.
   */
  @NonNull
  public final ShimmerFrameContainerBinding content;

  @NonNull
  public final AppCompatTextView message;

  /**
   * The order runs container, two buttons, spinner, then icon1 to icon3 and panel1 to panel3. The
   * two buttons, the icons and the panels each share a type, so a swap compiles unnoticed.
   */
  public LoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatButton retryButton,
      @NonNull AppCompatButton cancelButton, @NonNull CircularProgressIndicator spinner,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull ConstraintLayout panel1,
      @NonNull ConstraintLayout panel2, @NonNull ConstraintLayout panel3,
      @NonNull RelativeLayout footer, @NonNull ShimmerFrameContainerBinding content,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.container = container;
    this.retryButton = retryButton;
    this.cancelButton = cancelButton;
    this.spinner = spinner;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.footer = footer;
    this.content = content;
    this.message = message;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

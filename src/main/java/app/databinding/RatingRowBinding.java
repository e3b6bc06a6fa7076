package app.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Built only through its constructor. It keeps the root and six child references; nothing here
 * looks views up.
 */
public final class RatingRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ratingImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView titleText;

  // countBadge is accepted but not kept.
  public RatingRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rateButton,
      @NonNull View divider, @NonNull AppCompatImageView ratingImage,
      @NonNull RatingBar ratingBar, @NonNull AppCompatTextView countBadge,
      @NonNull AppCompatTextView titleText, @NonNull TextView countText) {
    // Parameter order differs from field order: countText comes last, after countBadge and
    // titleText, so callers must follow the parameter list, not the field list.
    this.rootView = rootView;
    this.rateButton = rateButton;
    this.divider = divider;
    this.ratingImage = ratingImage;
    this.countText = countText;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

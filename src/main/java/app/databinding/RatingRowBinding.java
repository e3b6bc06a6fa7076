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
  public final TextView companyNameText;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView ratingScoreText;

  @NonNull
  public final RatingBar ratingStars;

  @NonNull
  public final AppCompatTextView starsBadge;

  // countBadge is accepted but not kept.
  public RatingRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView companyNameText,
      @NonNull View dividerLine, @NonNull AppCompatImageView logoImage,
      @NonNull RatingBar ratingStars, @NonNull AppCompatTextView countBadge,
      @NonNull AppCompatTextView starsBadge, @NonNull TextView ratingScoreText) {
    // Parameter order differs from field order: ratingScoreText comes last, after countBadge and
    // starsBadge, so callers must follow the parameter list, not the field list.
    this.rootView = rootView;
    this.companyNameText = companyNameText;
    this.dividerLine = dividerLine;
    this.logoImage = logoImage;
    this.ratingScoreText = ratingScoreText;
    this.ratingStars = ratingStars;
    this.starsBadge = starsBadge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

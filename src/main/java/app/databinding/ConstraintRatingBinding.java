package app.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintRatingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The rate and skip buttons are TextViews; neither they nor the rating bar are stored, only
   * rootView.
   */
  public ConstraintRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rateButton,
                                 @NonNull TextView skipButton, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

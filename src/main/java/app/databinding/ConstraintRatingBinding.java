/*
 * Inflates constraint_rating with no parent and finds two TextViews and a RatingBar, storing the
 * TextViews as yesBtn and noBtn. All three lookups run before one combined check, so the error
 * message names the layout but not which view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

public final class ConstraintRatingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView yesBtn;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The rate and skip buttons are TextViews, stored as yesBtn and noBtn.
   */
  public ConstraintRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rateButton,
                                 @NonNull TextView skipButton, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.yesBtn = rateButton;
    this.noBtn = skipButton;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static ConstraintRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater makes no layout params for the root, so layout_ sizes on
    // the root are dropped until the view is placed in a container.
    View rootView = inflater.inflate(R.layout.constraint_rating, null, false);
    TextView yesBtn = ViewBindings.findChildViewById(rootView, R.id.yes_btn);
    TextView noBtn = ViewBindings.findChildViewById(rootView, R.id.no_btn);
    RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
    // Each lookup returns null when no child subtree holds that id. Any single null is enough to
    // throw, even if the other two views were found.
    if (yesBtn == null || noBtn == null || ratingBar == null) {
      throw new NullPointerException("Missing required view in constraint_rating");
    }
    return new ConstraintRatingBinding((ConstraintLayout) rootView, yesBtn, noBtn, ratingBar);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

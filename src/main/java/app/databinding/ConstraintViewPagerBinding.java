/*
 * Inflates board_swipe with no parent and binds its four AppCompatImageViews, an AppCompatTextView
 * and a ViewPager2 to named fields beside the ConstraintLayout root. inflate walks the six ids in
 * a fixed order inside a labeled block. Each miss breaks out with id set to that view, and the
 * code after the block turns it into a NullPointerException. The order of the constructor
 * arguments decides which image becomes firstIcon through fourthIcon, so boardImg1 to boardImg4
 * must be passed in that order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

public final class ConstraintViewPagerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  public ConstraintViewPagerBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView firstIcon,
                                    @NonNull AppCompatImageView secondIcon,
                                    @NonNull AppCompatImageView thirdIcon,
                                    @NonNull AppCompatImageView fourthIcon,
                                    @NonNull AppCompatTextView titleText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.titleText = titleText;
    this.viewPager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The onboarding pager (board_swipe): the four page dots, Skip and the pager. */
  @NonNull
  public static ConstraintViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params on the root are not kept, and the caller attaches the
    // returned root itself.
    View rootView = inflater.inflate(R.layout.board_swipe, null, false);
    int id;
    missingId: {
      // id is overwritten before every lookup. If boardImg1 and boardImg2 are found but boardImg3
      // is not, id ends as R.id.boardImg3 and the message names it.
      id = R.id.boardImg1;
      AppCompatImageView boardImg1 = ViewBindings.findChildViewById(rootView, id);
      if (boardImg1 == null) {
        break missingId;
      }

      id = R.id.boardImg2;
      AppCompatImageView boardImg2 = ViewBindings.findChildViewById(rootView, id);
      if (boardImg2 == null) {
        break missingId;
      }

      id = R.id.boardImg3;
      AppCompatImageView boardImg3 = ViewBindings.findChildViewById(rootView, id);
      if (boardImg3 == null) {
        break missingId;
      }

      id = R.id.boardImg4;
      AppCompatImageView boardImg4 = ViewBindings.findChildViewById(rootView, id);
      if (boardImg4 == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      AppCompatTextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ConstraintViewPagerBinding((ConstraintLayout) rootView, boardImg1, boardImg2,
          boardImg3, boardImg4, txtSkip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

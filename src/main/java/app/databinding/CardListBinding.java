package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import X0.a_2;
import X0.b_2;

/**
 * Holds typed references to the views of one inflated layout. Every field is final and set once by
 * the constructor, so a binding stays tied to the views it was built with; each inflate call
 * yields a new set.
 */
public final class CardListBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final ConstraintLayout boxBottom;

  @NonNull
  public final ConstraintLayout boxCenter;

  @NonNull
  public final ConstraintLayout boxLeft;

  @NonNull
  public final ConstraintLayout boxRight;

  @NonNull
  public final ConstraintLayout boxTop;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final AppCompatImageView iconCode;

  @NonNull
  public final AppCompatImageView iconLayers;

  @NonNull
  public final AppCompatImageView iconPuzzle;

  @NonNull
  public final AppCompatImageView iconRocket;

  @NonNull
  public final AppCompatImageView iconStar;

  @NonNull
  public final RelativeLayout infoLayout1;

  @NonNull
  public final ShimmerFrameContainerBinding infoLayout2;

  @NonNull
  public final RecyclerView listView1;

  @NonNull
  public final TextView tvInfoLabel;

  @NonNull
  public final TextView tvInfoValue;

  @NonNull
  public final TextView tvInner;

  public CardListBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bodyLayout,
      @NonNull ConstraintLayout boxBottom, @NonNull ConstraintLayout boxCenter,
      @NonNull ConstraintLayout boxLeft, @NonNull ConstraintLayout boxRight,
      @NonNull ConstraintLayout boxTop, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull AppCompatImageView iconCode, @NonNull AppCompatImageView iconLayers,
      @NonNull AppCompatImageView iconPuzzle, @NonNull AppCompatImageView iconRocket,
      @NonNull AppCompatImageView iconStar, @NonNull RelativeLayout infoLayout1,
      @NonNull ShimmerFrameContainerBinding infoLayout2, @NonNull RecyclerView listView1,
      @NonNull TextView tvInfoLabel, @NonNull TextView tvInfoValue, @NonNull TextView tvInner) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.boxBottom = boxBottom;
    this.boxCenter = boxCenter;
    this.boxLeft = boxLeft;
    this.boxRight = boxRight;
    this.boxTop = boxTop;
    this.card1 = card1;
    this.card2 = card2;
    this.iconCode = iconCode;
    this.iconLayers = iconLayers;
    this.iconPuzzle = iconPuzzle;
    this.iconRocket = iconRocket;
    this.iconStar = iconStar;
    this.infoLayout1 = infoLayout1;
    this.infoLayout2 = infoLayout2;
    this.listView1 = listView1;
    this.tvInfoLabel = tvInfoLabel;
    this.tvInfoValue = tvInfoValue;
    this.tvInner = tvInner;
  }

  /**
   * Returns the root passed to the constructor, the view a caller attaches to a hierarchy.
   */
  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  /**
   * Inflates without a parent, then checks that every required child exists before building the
   * binding. With a null parent the root's layout attributes produce no LayoutParams, so whoever
   * attaches the root sets its size. A missing child ends in a NullPointerException naming it,
   * never a partly filled binding.
   */
  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131623966, null, false);
    // Every required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = 2131427414;
      RelativeLayout bodyLayout = (RelativeLayout) b_2.a(id, rootView);
      if (bodyLayout == null) {
        break missingId;
      }

      // The root is cast only after the first child is found. A root of another type fails here
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = 2131427594;
      ConstraintLayout boxBottom = (ConstraintLayout) b_2.a(id, rootView);
      if (boxBottom == null) {
        break missingId;
      }

      id = 2131427610;
      ConstraintLayout boxCenter = (ConstraintLayout) b_2.a(id, rootView);
      if (boxCenter == null) {
        break missingId;
      }

      id = 2131427620;
      // boxContent, like the other lookups whose result never reaches the constructor, still makes
      // its view required: without it inflate throws, though the binding keeps no reference.
      ConstraintLayout boxContent = (ConstraintLayout) b_2.a(id, rootView);
      if (boxContent == null) {
        break missingId;
      }

      id = 2131427640;
      ConstraintLayout boxLeft = (ConstraintLayout) b_2.a(id, rootView);
      if (boxLeft == null) {
        break missingId;
      }

      id = 2131427641;
      ConstraintLayout boxRight = (ConstraintLayout) b_2.a(id, rootView);
      if (boxRight == null) {
        break missingId;
      }

      id = 2131427654;
      ConstraintLayout boxTop = (ConstraintLayout) b_2.a(id, rootView);
      if (boxTop == null) {
        break missingId;
      }

      id = 2131427655;
      ConstraintLayout boxInner = (ConstraintLayout) b_2.a(id, rootView);
      if (boxInner == null) {
        break missingId;
      }

      id = 2131427696;
      ConstraintLayout boxFooter = (ConstraintLayout) b_2.a(id, rootView);
      if (boxFooter == null) {
        break missingId;
      }

      id = 2131427748;
      CardView card1 = (CardView) b_2.a(id, rootView);
      if (card1 == null) {
        break missingId;
      }

      id = 2131427766;
      CardView cardCenter = (CardView) b_2.a(id, rootView);
      if (cardCenter == null) {
        break missingId;
      }

      id = 2131427775;
      CardView card2 = (CardView) b_2.a(id, rootView);
      if (card2 == null) {
        break missingId;
      }

      id = 2131427918;
      AppCompatImageView iconCode = (AppCompatImageView) b_2.a(id, rootView);
      if (iconCode == null) {
        break missingId;
      }

      id = 2131428046;
      AppCompatImageView iconLayers = (AppCompatImageView) b_2.a(id, rootView);
      if (iconLayers == null) {
        break missingId;
      }

      id = 2131428082;
      AppCompatImageView iconPuzzle = (AppCompatImageView) b_2.a(id, rootView);
      if (iconPuzzle == null) {
        break missingId;
      }

      id = 2131428090;
      AppCompatImageView iconRocket = (AppCompatImageView) b_2.a(id, rootView);
      if (iconRocket == null) {
        break missingId;
      }

      id = 2131428129;
      ImageView imgHero = (ImageView) b_2.a(id, rootView);
      if (imgHero == null) {
        break missingId;
      }

      id = 2131428130;
      ImageView imgHalftone = (ImageView) b_2.a(id, rootView);
      if (imgHalftone == null) {
        break missingId;
      }

      id = 2131428150;
      AppCompatImageView iconStar = (AppCompatImageView) b_2.a(id, rootView);
      if (iconStar == null) {
        break missingId;
      }

      id = 2131428385;
      RelativeLayout infoLayout1 = (RelativeLayout) b_2.a(id, rootView);
      if (infoLayout1 == null) {
        break missingId;
      }

      id = 2131428386;
      View infoLayout2 = b_2.a(id, rootView);
      if (infoLayout2 == null) {
        break missingId;
      }
      // The included layout gets its own binding only after the null check, so bind always
      // receives an existing view.
      ShimmerFrameContainerBinding binding_infoLayout2 =
          ShimmerFrameContainerBinding.bind(infoLayout2);

      id = 2131428455;
      LottieAnimationView lottieSparkle = (LottieAnimationView) b_2.a(id, rootView);
      if (lottieSparkle == null) {
        break missingId;
      }

      id = 2131428456;
      LottieAnimationView lottieWaveBars = (LottieAnimationView) b_2.a(id, rootView);
      if (lottieWaveBars == null) {
        break missingId;
      }

      id = 2131428555;
      RecyclerView listView1 = (RecyclerView) b_2.a(id, rootView);
      if (listView1 == null) {
        break missingId;
      }

      id = 2131428749;
      AppCompatTextView tvBadge = (AppCompatTextView) b_2.a(id, rootView);
      if (tvBadge == null) {
        break missingId;
      }

      id = 2131428765;
      AppCompatTextView tvChip = (AppCompatTextView) b_2.a(id, rootView);
      if (tvChip == null) {
        break missingId;
      }

      id = 2131428787;
      TextView tvDate = (TextView) b_2.a(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = 2131428814;
      TextView tvDescription = (TextView) b_2.a(id, rootView);
      if (tvDescription == null) {
        break missingId;
      }

      id = 2131428815;
      TextView tvLength = (TextView) b_2.a(id, rootView);
      if (tvLength == null) {
        break missingId;
      }

      id = 2131428820;
      TextView tvRankBadge = (TextView) b_2.a(id, rootView);
      if (tvRankBadge == null) {
        break missingId;
      }

      id = 2131428855;
      TextView tvRating = (TextView) b_2.a(id, rootView);
      if (tvRating == null) {
        break missingId;
      }

      id = 2131428887;
      TextView tvSource = (TextView) b_2.a(id, rootView);
      if (tvSource == null) {
        break missingId;
      }

      id = 2131428888;
      TextView tvStarsBadge = (TextView) b_2.a(id, rootView);
      if (tvStarsBadge == null) {
        break missingId;
      }

      id = 2131428889;
      TextView tvTitle = (TextView) b_2.a(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131428890;
      TextView tvWatchCount = (TextView) b_2.a(id, rootView);
      if (tvWatchCount == null) {
        break missingId;
      }

      id = 2131428915;
      TextView tvInfoLabel = (TextView) b_2.a(id, rootView);
      if (tvInfoLabel == null) {
        break missingId;
      }

      id = 2131428917;
      AppCompatTextView tvTag = (AppCompatTextView) b_2.a(id, rootView);
      if (tvTag == null) {
        break missingId;
      }

      id = 2131428921;
      TextView tvLabel = (TextView) b_2.a(id, rootView);
      if (tvLabel == null) {
        break missingId;
      }

      id = 2131428925;
      TextView tvInfoValue = (TextView) b_2.a(id, rootView);
      if (tvInfoValue == null) {
        break missingId;
      }

      id = 2131428951;
      TextView tvCaption = (TextView) b_2.a(id, rootView);
      if (tvCaption == null) {
        break missingId;
      }

      id = 2131428952;
      TextView tvSubtitle = (TextView) b_2.a(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = 2131428953;
      TextView tvInner = (TextView) b_2.a(id, rootView);
      if (tvInner == null) {
        break missingId;
      }

      id = 2131428956;
      TextView tvFooter = (TextView) b_2.a(id, rootView);
      if (tvFooter == null) {
        break missingId;
      }

      // Arguments are positional and must follow the parameter list. Several neighbours share a
      // type, such as the five ConstraintLayouts and five image views, so a swap still compiles
      // and binds the wrong view.
      return new CardListBinding(layoutRoot, bodyLayout, boxBottom, boxCenter,
          boxLeft, boxRight, boxTop, card1, card2, iconCode, iconLayers, iconPuzzle, iconRocket,
          iconStar, infoLayout1, binding_infoLayout2, listView1, tvInfoLabel, tvInfoValue, tvInner);
    }
    // getResourceName turns the id into its "package:type/entry" name for the message. For an id
    // absent from the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

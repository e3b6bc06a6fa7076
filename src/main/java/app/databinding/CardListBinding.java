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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of one inflated layout. Every field is final and set once by
 * the constructor, so a binding stays tied to the views it was built with; each inflate call
 * yields a new set.
 */
public final class CardListBinding implements ViewBinding {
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
  public final View getRoot() {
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
      RelativeLayout bodyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // The root is cast only after the first child is found. A root of another type fails here
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = 2131427594;
      ConstraintLayout boxBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxBottom == null) {
        break missingId;
      }

      id = 2131427610;
      ConstraintLayout boxCenter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxCenter == null) {
        break missingId;
      }

      id = 2131427620;
      // boxContent, like the other lookups whose result never reaches the constructor, still makes
      // its view required: without it inflate throws, though the binding keeps no reference.
      ConstraintLayout boxContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxContent == null) {
        break missingId;
      }

      id = 2131427640;
      ConstraintLayout boxLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxLeft == null) {
        break missingId;
      }

      id = 2131427641;
      ConstraintLayout boxRight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxRight == null) {
        break missingId;
      }

      id = 2131427654;
      ConstraintLayout boxTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxTop == null) {
        break missingId;
      }

      id = 2131427655;
      ConstraintLayout boxInner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxInner == null) {
        break missingId;
      }

      id = 2131427696;
      ConstraintLayout boxFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxFooter == null) {
        break missingId;
      }

      id = 2131427748;
      CardView card1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = 2131427766;
      CardView cardCenter = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCenter == null) {
        break missingId;
      }

      id = 2131427775;
      CardView card2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = 2131427918;
      AppCompatImageView iconCode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCode == null) {
        break missingId;
      }

      id = 2131428046;
      AppCompatImageView iconLayers = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLayers == null) {
        break missingId;
      }

      id = 2131428082;
      AppCompatImageView iconPuzzle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPuzzle == null) {
        break missingId;
      }

      id = 2131428090;
      AppCompatImageView iconRocket = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRocket == null) {
        break missingId;
      }

      id = 2131428129;
      ImageView imgHero = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHero == null) {
        break missingId;
      }

      id = 2131428130;
      ImageView imgHalftone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHalftone == null) {
        break missingId;
      }

      id = 2131428150;
      AppCompatImageView iconStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStar == null) {
        break missingId;
      }

      id = 2131428385;
      RelativeLayout infoLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout1 == null) {
        break missingId;
      }

      id = 2131428386;
      View infoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout2 == null) {
        break missingId;
      }
      // The included layout gets its own binding only after the null check, so bind always
      // receives an existing view.
      ShimmerFrameContainerBinding binding_infoLayout2 =
          ShimmerFrameContainerBinding.bind(infoLayout2);

      id = 2131428455;
      LottieAnimationView lottieSparkle = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieSparkle == null) {
        break missingId;
      }

      id = 2131428456;
      LottieAnimationView lottieWaveBars = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieWaveBars == null) {
        break missingId;
      }

      id = 2131428555;
      RecyclerView listView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = 2131428749;
      AppCompatTextView tvBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = 2131428765;
      AppCompatTextView tvChip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChip == null) {
        break missingId;
      }

      id = 2131428787;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = 2131428814;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = 2131428815;
      TextView tvLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = 2131428820;
      TextView tvRankBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankBadge == null) {
        break missingId;
      }

      id = 2131428855;
      TextView tvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = 2131428887;
      TextView tvSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = 2131428888;
      TextView tvStarsBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarsBadge == null) {
        break missingId;
      }

      id = 2131428889;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131428890;
      TextView tvWatchCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      id = 2131428915;
      TextView tvInfoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLabel == null) {
        break missingId;
      }

      id = 2131428917;
      AppCompatTextView tvTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = 2131428921;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = 2131428925;
      TextView tvInfoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue == null) {
        break missingId;
      }

      id = 2131428951;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = 2131428952;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = 2131428953;
      TextView tvInner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInner == null) {
        break missingId;
      }

      id = 2131428956;
      TextView tvFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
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

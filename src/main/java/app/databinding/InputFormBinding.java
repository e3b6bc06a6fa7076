package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView iconFlag;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView iconFlag, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.iconFlag = iconFlag;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from its layout attributes, and
   * checks every required child first. A missing one ends in a NullPointerException naming it.
   */
  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131624098, null, false);
    // Every required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = 2131427666;
      // cardFlag, flagAnimation and tvCaption must exist or inflate throws, but none of them is
      // kept in the binding.
      ConstraintLayout cardFlag = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardFlag == null) {
        break missingId;
      }

      id = 2131427856;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = 2131428009;
      LottieAnimationView flagAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (flagAnimation == null) {
        break missingId;
      }

      id = 2131428060;
      ImageView iconFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFlag == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a root of the wrong type fails only once those
      // children are found.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = 2131428754;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = 2131428883;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131428917;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      // Arguments follow the parameter order: tvSubtitle before tvTitle, both TextViews, so
      // swapping them would still compile.
      return new InputFormBinding(layoutContainer, etInput, iconFlag, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

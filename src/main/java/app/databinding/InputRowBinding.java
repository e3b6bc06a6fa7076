package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Keeps the root, the input field and two text views of a row layout.
 */
public final class InputRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvFlagEmoji;

  @NonNull
  public final TextView tvTitle;

  public InputRowBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvFlagEmoji, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvFlagEmoji = tvFlagEmoji;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The parent is passed with attachToRoot false: it only supplies LayoutParams for the root, and
   * the caller still adds the view. A null parent behaves like the parentless inflate methods.
   */
  @NonNull
  public static InputRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(2131624091, parent, false);
    // Every required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = 2131427600;
      CardView cardFlag = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFlag == null) {
        break missingId;
      }

      id = 2131427853;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = 2131428060;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root of the wrong type fails only once those
      // children are found.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = 2131428754;
      TextView tvFlagEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlagEmoji == null) {
        break missingId;
      }

      id = 2131428863;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvSubtitle must exist or inflate throws, but the binding does not keep it.
      id = 2131428917;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new InputRowBinding(layoutContainer, etInput, tvFlagEmoji, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView iconPrefix;

  @NonNull
  public final TextView topText;

  public SimpleRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomText,
      @NonNull ImageView iconPrefix, @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.iconPrefix = iconPrefix;
    this.topText = topText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131624092, null, false);
    // The root is cast before any child lookup, so a root of the wrong type fails with
    // ClassCastException before any child is checked.
    RelativeLayout layoutRoot = (RelativeLayout) rootView;
    // Every required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = 2131427801;
      TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = 2131427802;
      // secondaryText and iconSuffix must exist or inflate throws. The binding exposes only
      // bottomText, iconPrefix and topText.
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131427993;
      ImageView iconPrefix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPrefix == null) {
        break missingId;
      }

      id = 2131428020;
      ImageView iconSuffix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSuffix == null) {
        break missingId;
      }

      id = 2131428979;
      TextView topText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new SimpleRowBinding(layoutRoot, bottomText, iconPrefix, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

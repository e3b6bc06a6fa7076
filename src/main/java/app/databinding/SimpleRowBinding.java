package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import X0.a_2;
import X0.b_2;

public final class SimpleRowBinding implements a_2 {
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
  public final View b() {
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
      TextView bottomText = (TextView) b_2.a(id, rootView);
      if (bottomText == null) {
        break missingId;
      }

      id = 2131427802;
      // secondaryText and iconSuffix must exist or inflate throws. The binding exposes only
      // bottomText, iconPrefix and topText.
      TextView secondaryText = (TextView) b_2.a(id, rootView);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131427993;
      ImageView iconPrefix = (ImageView) b_2.a(id, rootView);
      if (iconPrefix == null) {
        break missingId;
      }

      id = 2131428020;
      ImageView iconSuffix = (ImageView) b_2.a(id, rootView);
      if (iconSuffix == null) {
        break missingId;
      }

      id = 2131428979;
      TextView topText = (TextView) b_2.a(id, rootView);
      if (topText == null) {
        break missingId;
      }

      return new SimpleRowBinding(layoutRoot, bottomText, iconPrefix, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

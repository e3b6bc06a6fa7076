/*
 * Inflates the card_image layout, checks that it holds an ImageView and a TextView under their
 * ids, and keeps both with the CardView root for callers to fill. inflate is the entry point, and
 * a missing child ends in a NullPointerException that names the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

public final class CardImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  public CardImageBinding(@NonNull CardView rootView, @NonNull ImageView icon,
                          @NonNull TextView label) {
    this.rootView = rootView;
    this.iconView = icon;
    this.labelView = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** One row of the premium feature list (ActivityAdapter): picture and its title. */
  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the new root is returned as is. When
    // attachToParent is true, parent must be non-null. The view is added before the child lookups
    // run, so it is already attached if a lookup then throws.
    View rootView = inflater.inflate(R.layout.card_image, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new CardImageBinding((CardView) rootView, iconView, labelView);
    }
    // id still holds the last id tried. For example, when the icon is found but the label is not,
    // id is R.id.labelView and the message names the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

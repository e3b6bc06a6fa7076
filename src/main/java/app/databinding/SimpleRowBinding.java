/*
 * Finds five required children under the inflated root of a layout given by numeric id and keeps
 * three of them in the binding. inflate casts the root to RelativeLayout before any lookup, then
 * checks each child in order and throws a NullPointerException naming the first one missing.
 */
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
  public final TextView titleText;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView tvok;

  /**
   * Stores the root and the three children as given; nothing is looked up or checked here.
   */
  public SimpleRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView imgCancel, @NonNull TextView tvok) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imgCancel = imgCancel;
    this.tvok = tvok;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131624092, null, false);
    // The cast comes first, so a root of another type throws ClassCastException even when every
    // child exists.
    RelativeLayout layoutRoot = (RelativeLayout) rootView;
    // Every required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = 2131427801;
      // Each result is cast explicitly, so a child of another type throws ClassCastException
      // instead of the missing-view error.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427802;
      // secondaryText and iconSuffix must exist or inflate throws. The binding exposes only
      // titleText, imgCancel and tvok.
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131427993;
      ImageView imgCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = 2131428020;
      ImageView iconSuffix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSuffix == null) {
        break missingId;
      }

      id = 2131428979;
      TextView tvok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvok == null) {
        break missingId;
      }

      return new SimpleRowBinding(layoutRoot, titleText, imgCancel, tvok);
    }
    // Reached only by a break, with id holding whichever of the five lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

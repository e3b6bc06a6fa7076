/*
 * Binds an inflated LinearLayout holding a Google Mobile Ads NativeAdView with its MediaView, an
 * AppCompatButton and two TextViews, keeping those five and the root. bind checks eight numeric
 * ids in a fixed order: five of the views are kept, and three others must exist but are dropped
 * after their check. The first id that findChildViewById cannot resolve ends the block and is
 * reported by resource name in a NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LinearNativeAdBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final AppCompatButton callToActionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  public LinearNativeAdBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyView,
                               @NonNull AppCompatButton callToActionView, @NonNull TextView titleView,
                               @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.callToActionView = callToActionView;
    this.titleView = titleView;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is searched for in the subtrees of rootView's children, not in rootView itself.
      // The cast fixes the type expected at that id.
      id = 2131427421;
      TextView bodyView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = 2131427422;
      AppCompatButton callToActionView = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = 2131427424;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131427428;
      MediaView mediaView = (MediaView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The next three views must be present but are not kept.
      id = 2131427433;
      if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428228;
      if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428238;
      if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428384;
      // The cast to NativeAdView needs the view at this id to be of that class. A different view
      // type throws ClassCastException rather than taking the missing-id path.
      NativeAdView nativeAdView = (NativeAdView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all eight checks pass, so a root of another
      // type fails here and not at a lookup.
      return new LinearNativeAdBinding((LinearLayout) rootView, bodyView, callToActionView, titleView,
          mediaView, nativeAdView);
    }
    // id holds the check that broke out, for example the sixth id when the first five resolve and
    // that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

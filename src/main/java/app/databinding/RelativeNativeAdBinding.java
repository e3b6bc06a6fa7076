/*
 * Holds a RelativeLayout root together with a Google Mobile Ads NativeAdView, its MediaView, an
 * AppCompatButton and two TextViews, all passed to the constructor as views already found. The
 * class has no bind or inflate, so whoever builds it looks up these views. The field names and
 * types match LinearNativeAdBinding apart from the root type.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class RelativeNativeAdBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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

  public RelativeNativeAdBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyView,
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
}

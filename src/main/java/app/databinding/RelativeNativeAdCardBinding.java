/*
 * Holds a RelativeLayout root plus a NativeAdView, a MediaView, an AppCompatButton and two
 * TextViews given to the constructor, stored as adContainer, mediaView, ctaView, headlineView and
 * descriptionView. The constructor's argument order (description, button, headline, media,
 * container) alone decides which TextView lands in descriptionView and which in headlineView.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class RelativeNativeAdCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final AppCompatButton ctaView;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView adContainer;

  public RelativeNativeAdCardBinding(@NonNull RelativeLayout rootView,
                                     @NonNull TextView descriptionView, @NonNull AppCompatButton ctaView,
                                     @NonNull TextView headlineView, @NonNull MediaView mediaView,
                                     @NonNull NativeAdView adContainer) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.ctaView = ctaView;
    this.headlineView = headlineView;
    this.mediaView = mediaView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

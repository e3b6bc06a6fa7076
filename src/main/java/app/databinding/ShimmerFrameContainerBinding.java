/*
 * Binds an inflated ShimmerFrameLayout whose layout must contain eight views by numeric id,
 * keeping two FrameLayouts from them as mediaLayout and adViewLayout. bind walks the same eight
 * ids, in the same order, as LinearNativeAdBinding.bind. It expects FrameLayouts at the fourth and
 * eighth ids, where that binding expects a MediaView and a NativeAdView. The first id not found
 * ends the walk and is named in a NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerFrameContainerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final FrameLayout adViewLayout;

  public ShimmerFrameContainerBinding(@NonNull ShimmerFrameLayout rootView,
                                      @NonNull FrameLayout mediaLayout,
                                      @NonNull FrameLayout adViewLayout) {
    this.rootView = rootView;
    this.mediaLayout = mediaLayout;
    this.adViewLayout = adViewLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFrameContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These views must be present but are not kept.
      id = 2131427421;
      if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427422;
      if ((AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427424;
      if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427428;
      // The cast sets the type expected here. A view of another class at this id throws
      // ClassCastException instead of taking the missing-id path.
      FrameLayout mediaLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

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
      FrameLayout adViewLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      // rootView is cast only after all eight checks, so a root that is not a ShimmerFrameLayout
      // fails here.
      return new ShimmerFrameContainerBinding((ShimmerFrameLayout) rootView, mediaLayout, adViewLayout);
    }
    // id is left at the failed lookup, for example the fifth id when the first four resolve and it
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

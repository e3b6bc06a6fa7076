/*
 * Holds typed references to the child views of the fragment_android_devices layout, so callers
 * reach them without repeated lookups. A caller either uses inflate, which inflates the layout and
 * hands the new root to bind, or calls bind on a root it already has. bind looks up each of the
 * thirteen child views by id in a fixed order and builds the binding only when every one is found.
 * The first absent id ends the lookup and is reported by its resource name in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

/**
 * The devices picker (layout fragment_android_devices): the searching, no-Wi-Fi and
 * no-device-found panels, the device list, and the refresh, help and hotspot controls.
 */
public final class FragmentAndroidDevicesBinding implements ViewBinding {
  /**
   * The layout's root, which bind requires to be a ConstraintLayout; getRoot returns it.
   */
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final ConstraintLayout clGuide;
  @NonNull public final ConstraintLayout clNoDeviceFound;
  @NonNull public final ConstraintLayout clNoInternet;
  @NonNull public final ConstraintLayout clRefresh;
  @NonNull public final ConstraintLayout clRetry;
  @NonNull public final ConstraintLayout cldevices;
  @NonNull public final CardView cvHotspot;
  @NonNull public final ImageView ivConnect;
  @NonNull public final RecyclerView rvDevices;
  @NonNull public final TextView tvDescription;
  @NonNull public final TextView tvPrev;
  @NonNull public final TextView tvShare;
  @NonNull public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentAndroidDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGuide, @NonNull ConstraintLayout clNoDeviceFound,
      @NonNull ConstraintLayout clNoInternet, @NonNull ConstraintLayout clRefresh,
      @NonNull ConstraintLayout clRetry, @NonNull ConstraintLayout cldevices,
      @NonNull CardView cvHotspot, @NonNull ImageView ivConnect, @NonNull RecyclerView rvDevices,
      @NonNull TextView tvDescription, @NonNull TextView tvPrev, @NonNull TextView tvShare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGuide = clGuide;
    this.clNoDeviceFound = clNoDeviceFound;
    this.clNoInternet = clNoInternet;
    this.clRefresh = clRefresh;
    this.clRetry = clRetry;
    this.cldevices = cldevices;
    this.cvHotspot = cvHotspot;
    this.ivConnect = ivConnect;
    this.rvDevices = rvDevices;
    this.tvDescription = tvDescription;
    this.tvPrev = tvPrev;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAndroidDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the inflater returns
    // the layout's own root rather than the parent. Passing the parent still lets the root's
    // layout parameters be generated for that container.
    View root = inflater.inflate(R.layout.fragment_android_devices, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAndroidDevicesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup it still names the
    // missing view.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // falls through to the exception below; the block is left normally only by the return.
    missingId: {
      id = R.id.clGuide;
      // findChildViewById looks for the id among the root's child views; a null result means the
      // layout lacks that view.
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) break missingId;
      id = R.id.clNoDeviceFound;
      ConstraintLayout clNoDeviceFound = ViewBindings.findChildViewById(rootView, id);
      if (clNoDeviceFound == null) break missingId;
      id = R.id.clNoInternet;
      ConstraintLayout clNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternet == null) break missingId;
      id = R.id.clRefresh;
      ConstraintLayout clRefresh = ViewBindings.findChildViewById(rootView, id);
      if (clRefresh == null) break missingId;
      id = R.id.clRetry;
      ConstraintLayout clRetry = ViewBindings.findChildViewById(rootView, id);
      if (clRetry == null) break missingId;
      id = R.id.cldevices;
      ConstraintLayout cldevices = ViewBindings.findChildViewById(rootView, id);
      if (cldevices == null) break missingId;
      id = R.id.cvHotspot;
      CardView cvHotspot = ViewBindings.findChildViewById(rootView, id);
      if (cvHotspot == null) break missingId;
      id = R.id.ivConnect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) break missingId;
      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) break missingId;
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) break missingId;
      id = R.id.tvPrev;
      TextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) break missingId;
      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) break missingId;
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentAndroidDevicesBinding((ConstraintLayout) rootView, clGuide,
          clNoDeviceFound, clNoInternet, clRefresh, clRetry, cldevices, cvHotspot, ivConnect,
          rvDevices, tvDescription, tvPrev, tvShare, tvTitle);
    }
    // getResourceName turns the numeric id into its full name for the message, of the form
    // package:id/clRetry when clRetry was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

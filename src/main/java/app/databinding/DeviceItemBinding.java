/*
 * Binds one device_item row: bind finds the connect button, the services and model labels, the
 * device name and a progress bar, checking each one. Only when all five exist does it call the
 * private constructor, so every instance holds all five views. inflate inflates detached and adds
 * the row to parent when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout device_item as the cast device list reads it: the device's name, its connected
 * services and model, and either the connect button or the progress bar.
 */
public final class DeviceItemBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so the LinearLayout root is reached only through getRoot,
   * whose return type is also LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final TextView connectedServices;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final ProgressBar progressBar;

  private DeviceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConnect,
      @NonNull TextView connectedServices, @NonNull TextView deviceName,
      @NonNull TextView modelName, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.connectedServices = connectedServices;
    this.deviceName = deviceName;
    this.modelName = modelName;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent can be given with attachToParent false, so the row gets LayoutParams from parent
    // without being added to it; passing true adds it here.
    View root = inflater.inflate(R.layout.device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a null result breaks out of missingId with this id
    // still set, so the thrown message names the first absent view.
    int id;
    missingId: {
      id = R.id.device_connect;
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }
      id = R.id.connected_services;
      TextView connectedServices = ViewBindings.findChildViewById(rootView, id);
      if (connectedServices == null) {
        break missingId;
      }
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }
      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }
      // btnConnect and progressBar are bound from device_connect and device_connecting as separate
      // views; this binding does not set which one is visible.
      id = R.id.device_connecting;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      return new DeviceItemBinding((LinearLayout) rootView, btnConnect, connectedServices,
          deviceName, modelName, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

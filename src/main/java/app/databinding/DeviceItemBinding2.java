/*
 * A second binding over layout device_item that keeps the root and the three connection-state
 * children as plain Views. bind checks four ids in order and throws a NullPointerException naming
 * the first one missing. Unlike DeviceItemBinding, it reads device_connected and does not read
 * connected_services or model_name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout device_item: one found TV, its row and name; exactly one of its connect,
 * connecting and connected views is shown.
 */
public final class DeviceItemBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as View, so any widget under device_connect, device_connecting or device_connected binds
   * without a cast.
   */
  @NonNull
  public final View deviceConnect;

  @NonNull
  public final View deviceConnecting;

  @NonNull
  public final View deviceConnected;

  @NonNull
  public final TextView deviceName;

  public DeviceItemBinding2(@NonNull View rootView, @NonNull View deviceConnect, @NonNull View deviceConnecting, @NonNull View deviceConnected,
      @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.deviceConnect = deviceConnect;
    this.deviceConnecting = deviceConnecting;
    this.deviceConnected = deviceConnected;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_connect;
      View deviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnect == null) {
        break missingId;
      }
      id = R.id.device_connecting;
      View deviceConnecting = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnecting == null) {
        break missingId;
      }
      id = R.id.device_connected;
      View deviceConnected = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnected == null) {
        break missingId;
      }
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }
      // rootView is not cast, so the root may be any View type, unlike the other bindings here,
      // which require a LinearLayout or a ConstraintLayout.
      return new DeviceItemBinding2(rootView, deviceConnect, deviceConnecting, deviceConnected, deviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

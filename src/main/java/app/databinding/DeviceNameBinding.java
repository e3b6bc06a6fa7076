/*
 * Inflates device_name without a parent and binds its message text and two action TextViews. bind
 * looks up device_name_text, device_name_connect and device_name_cancel in that order and builds
 * the binding only when all three exist; otherwise it throws a NullPointerException with the
 * missing id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout device_name: confirms the TV to connect to, by its name.
 */
public final class DeviceNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Named btnMessage, though it is bound to device_name_text rather than to an action id.
   */
  @NonNull
  public final TextView btnMessage;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final TextView btnCancel;

  public DeviceNameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMessage, @NonNull TextView btnConnect, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.btnConnect = btnConnect;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and its XML layout_ attributes are not applied,
    // so the caller must place it.
    return bind(inflater.inflate(R.layout.device_name, null, false));
  }

  @NonNull
  public static DeviceNameBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view, so the error reports the first
    // missing one of the three.
    missingId: {
      id = R.id.device_name_text;
      TextView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }
      id = R.id.device_name_connect;
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }
      id = R.id.device_name_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      return new DeviceNameBinding((LinearLayout) rootView, btnMessage, btnConnect, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

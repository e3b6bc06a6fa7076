/*
 * Inflates custom_alert without a parent and binds its title and its single action TextView,
 * exposed as tvTitle and closeBtn. A binding returned by bind always holds both views, because
 * bind finds each one by id before constructing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout custom_alert: the "connect to Wi-Fi" alert; the button opens the Wi-Fi settings.
 */
public final class CustomAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView closeBtn;

  public CustomAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView closeBtn) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and its XML layout_ attributes are ignored, so
    // the caller places it.
    return bind(inflater.inflate(R.layout.custom_alert, null, false));
  }

  @NonNull
  public static CustomAlertBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup returns null, control leaves the block with id still set to that view's id,
    // and the thrown message names it.
    missingId: {
      id = R.id.alert_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The field is named closeBtn but is looked up by alert_wifi_settings; callers reach that
      // view as closeBtn.
      id = R.id.alert_wifi_settings;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      return new CustomAlertBinding((ConstraintLayout) rootView, tvTitle, closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

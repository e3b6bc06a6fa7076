/*
 * Gives typed access to the power_of layout: a LinearLayout root, a message text and two button
 * texts. inflate builds the tree with no parent and passes it to bind, which finds the three
 * children by ID in a fixed order and throws NullPointerException naming the first one that is
 * absent.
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
 * Binding of layout power_of: confirms turning the TV off.
 */
public final class PowerOfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnCancel;

  public PowerOfBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull TextView btnOk, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.message = message;
    this.btnOk = btnOk;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerOfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout params are dropped, so the caller decides where and
    // how getRoot is attached.
    return bind(inflater.inflate(R.layout.power_of, null, false));
  }

  @NonNull
  public static PowerOfBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path while id still holds
    // the ID being sought; a tree without power_off_ok leaves at the second check, and the message
    // names that ID.
    missingId: {
      id = R.id.power_off_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.power_off_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      id = R.id.power_off_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      return new PowerOfBinding((LinearLayout) rootView, message, btnOk, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates confirm_disconnect_sheet, or binds a view already inflated from it, finding the
 * message, disconnect and cancel TextViews by id and keeping them with the ConstraintLayout root.
 * inflate only inflates, with no parent, and passes the result to bind. bind does the lookups in
 * order and stops at the first one that fails.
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
 * Binding of layout confirm_disconnect_sheet: asks before leaving a connected TV for another one.
 */
public final class ConstraintTextPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView disconnectText;

  @NonNull
  public final TextView cancelText;

  public ConstraintTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message, @NonNull TextView disconnectText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.message = message;
    this.disconnectText = disconnectText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.confirm_disconnect_sheet, null, false));
  }

  @NonNull
  public static ConstraintTextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup. A break from the labeled block leaves the failed id
      // in place for the message built after the block, so a missing cancel view yields the name
      // of R.id.confirm_disconnect_cancel.
      id = R.id.confirm_disconnect_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.confirm_disconnect_ok;
      TextView disconnectText = ViewBindings.findChildViewById(rootView, id);
      if (disconnectText == null) {
        break missingId;
      }
      id = R.id.confirm_disconnect_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout. Otherwise the cast throws ClassCastException after
      // all three lookups have passed.
      return new ConstraintTextPairBinding((ConstraintLayout) rootView, message, disconnectText, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

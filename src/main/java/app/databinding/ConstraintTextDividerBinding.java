/*
 * Inflates disconnect_sheet, or binds a copy already inflated, requiring three TextViews under the
 * disconnect ids and keeping them with the LinearLayout root. inflate calls bind, so the checks
 * and the error path live in one place. bind checks message, confirm and cancel in that order and
 * throws a NullPointerException naming the first id it cannot find.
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
 * Binding of layout disconnect_sheet: the bottom sheet that confirms disconnecting from the TV.
 */
public final class ConstraintTextDividerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  public ConstraintTextDividerBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull TextView btnConfirm, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.message = message;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no layout params until the caller adds it to a
    // container.
    return bind(inflater.inflate(R.layout.disconnect_sheet, null, false));
  }

  @NonNull
  public static ConstraintTextDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disconnect_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.disconnect_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.disconnect_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      return new ConstraintTextDividerBinding((LinearLayout) rootView, message, btnConfirm, btnCancel);
    }
    // Reached only through a break. id then holds the failed lookup, for example
    // R.id.disconnect_confirm when the message exists but the confirm view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

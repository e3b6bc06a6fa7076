/*
 * Binds the PIN entry field and the two action texts of layout input_row. inflate passes the
 * inflated root to bind, which finds the three children in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout input_row: the PIN entry of a pairing dialog; titleText cancels, subtitleText pairs.
 */
public final class InputRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public InputRowBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // The parent only supplies layout params for the root. With attachToRoot false the view is not
    // added to the parent, so the caller attaches it, and a null parent leaves the root without
    // params from a parent.
    return bind(inflater.inflate(2131624091, parent, false));
  }

  @NonNull
  public static InputRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is pin_field, pin_cancel, pin_pair; if two are absent, only the first in this
      // order is named.
      id = R.id.pin_field;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }
      id = R.id.pin_cancel;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.pin_pair;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      return new InputRowBinding((ConstraintLayout) rootView, etCode, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

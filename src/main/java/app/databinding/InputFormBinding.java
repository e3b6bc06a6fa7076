/*
 * Binds the seven required children of the rename dialog's layout to final fields. inflate
 * inflates the layout with no parent and hands the root to bind, which also accepts a root
 * inflated elsewhere. bind looks the children up in a fixed order and, on the first one missing,
 * leaves the labelled block and throws a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout input_form: the rename dialog of a saved TV.
 */
public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the child with id rename_cancel.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout inputText;

  @NonNull
  public final EditText inputField;

  /**
   * Holds the child with id rename_clear.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View horizontalLine;

  /**
   * Holds the child with id rename_hint.
   */
  @NonNull
  public final TextView bottomText;

  /**
   * Holds the child with id rename_save.
   */
  @NonNull
  public final TextView valueText;

  public InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText, @NonNull LinearLayout inputText, @NonNull EditText inputField, @NonNull ImageView iconView, @NonNull View horizontalLine, @NonNull TextView bottomText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.inputText = inputText;
    this.inputField = inputField;
    this.iconView = iconView;
    this.horizontalLine = horizontalLine;
    this.bottomText = bottomText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot to a
    // hierarchy itself.
    return bind(inflater.inflate(2131624098, null, false));
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Kept outside the block so the code after a break knows which id failed.
    int id;
    missingId: {
      id = R.id.rename_cancel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.rename_input;
      LinearLayout inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }
      id = R.id.rename_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      id = R.id.rename_clear;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.rename_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }
      id = R.id.rename_hint;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }
      id = R.id.rename_save;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // The root cast is made only after every child is found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new InputFormBinding((ConstraintLayout) rootView, labelText, inputText, inputField, iconView, horizontalLine, bottomText, valueText);
    }
    // Only a break reaches here; an absent EditText, for example, gives a message ending in
    // id/rename_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

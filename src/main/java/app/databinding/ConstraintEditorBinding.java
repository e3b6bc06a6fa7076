/*
 * Inflates a layout given by numeric resource id and requires a CardView child and an EditText
 * child. It keeps only the root ConstraintLayout and the EditText. inflate builds it from the
 * layout, and the constructor also accepts views made elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintEditorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText inputField;

  public ConstraintEditorBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull EditText inputField) {
    this.rootView = rootView;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintEditorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Passing parent lets the inflater create layout params for the root from the parent, while
    // attachToRoot false leaves attaching to the caller. This inflate never adds the view itself.
    View rootView = inflater.inflate(2131624085, parent, false);
    int id;
    missingId: {
      // The card must be present but is not kept.
      id = 2131427600;
      if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427859;
      EditText inputField = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      return new ConstraintEditorBinding((ConstraintLayout) rootView, inputField);
    }
    // Reached only through a break. id then holds the lookup that failed: the first id when the
    // CardView is absent, the second when only the EditText is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

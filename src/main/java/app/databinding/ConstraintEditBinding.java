/*
 * Binds an inflated ConstraintLayout by finding an EditText and two TextViews under their ids and
 * keeping all four views. bind checks the children in a fixed order (etText, textView, textView2)
 * and stops at the first one absent. Callers get either a complete binding or a
 * NullPointerException naming that id.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

public final class ConstraintEditBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * The two text views share a type, so argument order decides which field gets which.
   */
  public ConstraintEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etText,
                               @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.etText = etText;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds the views of layout fragment_remotekeyboard (the Roku keyboard sheet). */
  @NonNull
  public static ConstraintEditBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a nested check fails, the code after the nested
    // ifs reads the id of the view that was not found.
    int id = R.id.etText;
    EditText etText = ViewBindings.findChildViewById(rootView, id);
    if (etText != null) {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        id = R.id.textView2;
        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
        if (textView2 != null) {
          // The cast needs the root passed in to be a ConstraintLayout. Any other view type throws
          // ClassCastException here, after all three children were found.
          return new ConstraintEditBinding((ConstraintLayout) rootView, etText, textView, textView2);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates constraint_image, finds the ImageView with id loader, and keeps it with the
 * ConstraintLayout root. With a single required child, the method throws right at the lookup
 * instead of using a labeled block, and the message has the same form as in the other bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

public final class ConstraintImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loader;

  public ConstraintImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** One page of the premium picture pager (IconAdapter). */
  @NonNull
  public static ConstraintImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the new root rather than parent. Adding to
    // parent is a separate step that needs a non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.constraint_image, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id = R.id.loader;
    ImageView loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ConstraintImageBinding((ConstraintLayout) rootView, loader);
  }
}

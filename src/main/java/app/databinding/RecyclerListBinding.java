/*
 * Inflates a layout named by a numeric id without a parent, then finds a RecyclerView and a View
 * by numeric ids and keeps them with the LinearLayout root. The root is stored twice, as rootView
 * and as root, so both fields point at the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  public RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
                             @NonNull RecyclerView recyclerView, @NonNull View rootView2) {
    this.rootView = rootView;
    this.root = root;
    this.recyclerView = recyclerView;
    this.divider = rootView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131624041, null, false);
    // The cast comes before any lookup, so a layout whose root is not a LinearLayout throws
    // ClassCastException before the child checks run.
    LinearLayout root = (LinearLayout) rootView;
    int id;
    missingId: {
      id = 2131427936;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131428991;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RecyclerListBinding(root, root, recyclerView, divider);
    }
    // id holds whichever lookup failed: the RecyclerView id, or the View id checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

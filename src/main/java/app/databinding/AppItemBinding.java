/*
 * Wraps an inflated app_item root, cast to FrameLayout, and looks up its row and icon once at
 * construction, so callers reach them as fields. A missing child fails at once with a
 * NullPointerException that names the resource.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/** View binding of layout app_item: an app shortcut's clickable row and its icon. */
public final class AppItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout appRow;

  @NonNull
  public final ImageView appIcon;

  private AppItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.appRow = required(rootView, R.id.app_row);
    this.appIcon = required(rootView, R.id.app_icon);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemBinding bind(@NonNull View rootView) {
    return new AppItemBinding((FrameLayout) rootView);
  }

  /**
   * Generic lookup shared by the constructor. T is inferred from the field being assigned, so a
   * view of the wrong type surfaces as a ClassCastException at that assignment.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

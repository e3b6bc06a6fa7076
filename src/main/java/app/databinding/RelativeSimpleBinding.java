/*
 * Inflates relative_simple and wraps its RelativeLayout root, with no child views to find. The
 * short inflate forwards a null parent and false to the long one, which inflates, adds the view to
 * parent when asked, and hands the root to bind for the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class RelativeSimpleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RelativeSimpleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root itself. Attaching, when asked, is
    // the addView just after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.relative_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeSimpleBinding bind(@NonNull View rootView) {
    return new RelativeSimpleBinding((RelativeLayout) rootView);
  }
}

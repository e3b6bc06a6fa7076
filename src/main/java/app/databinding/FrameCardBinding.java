/*
 * Binds layout frame_card, a ConstraintLayout root holding a FrameLayout, an image and a text
 * label. The one-argument inflate delegates to the three-argument one, which creates the tree and
 * attaches it to parent when asked. It then passes the tree to bind, which looks up the three
 * children by id and builds the binding in one expression.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a ConstraintLayout while frameLayout is a FrameLayout. b() returns rootView, so code
 * that needs the frame must use frameLayout.
 */
public final class FrameCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  public FrameCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment; the root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater never attaches here. parent only supplies layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.frame_card, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameCardBinding bind(@NonNull View rootView) {
    // bind also works on a frame_card view inflated elsewhere, provided its root is a
    // ConstraintLayout; otherwise the cast throws ClassCastException. Lookups run in the order
    // frameLayout, icon, label.
    return new FrameCardBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.frameLayout),
        ViewBindings.findChildViewById(rootView, R.id.icon),
        ViewBindings.findChildViewById(rootView, R.id.label));
  }
}

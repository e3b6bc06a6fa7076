/*
 * Inflates shimmer_placeholder and wraps its ShimmerFrameLayout root, with no child views to find.
 * The one-argument inflate forwards a null parent and false. The three-argument one inflates, adds
 * the view to parent when attachToParent is true, and passes the root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // The cast is the only check made, so a root of another class throws ClassCastException here.
    return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}

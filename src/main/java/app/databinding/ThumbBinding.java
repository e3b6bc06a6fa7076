/*
 * Holds the two views of the thumb layout: a FrameLayout root and the ImageView with id
 * thumb_view. Both inflate overloads end in bind, which casts the root and finds the image by id.
 * The one-argument form inflates with no parent and does not attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeto.universal.tv.remote.all.R;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One page of the photo cast pager (layout thumb).
 */
public final class ThumbBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView thumbView;

  private ThumbBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbView) {
    this.rootView = rootView;
    this.thumbView = thumbView;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attachToRoot false and then added by hand, so the layout's own
    // root is returned. A non-null parent still supplies its layout params. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbBinding bind(@NonNull View rootView) {
    return new ThumbBinding((FrameLayout) rootView, 
        (ImageView) rootView.findViewById(R.id.thumb_view));
  }
}

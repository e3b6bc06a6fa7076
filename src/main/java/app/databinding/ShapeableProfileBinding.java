/*
 * View binding over a ConstraintLayout, built only through its constructor, which takes eleven
 * views including a ShapeableImageView and three TextViews. It stores two of them: the first
 * argument as rootView, which getRoot returns, and the last, rootView2, as divider.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableProfileBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  public ShapeableProfileBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout subtitle1Text,
                                 @NonNull ConstraintLayout subtitle2Text,
                                 @NonNull ConstraintLayout textLayout,
                                 @NonNull ConstraintLayout title1Text,
                                 @NonNull ShapeableImageView avatarView, @NonNull ConstraintLayout root,
                                 @NonNull TextView statusView, @NonNull TextView titleView,
                                 @NonNull TextView subtitleView, @NonNull View rootView2) {
    this.rootView = rootView;
    this.divider = rootView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

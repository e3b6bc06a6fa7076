/*
 * Inflates or wraps dialog_exit_layout and collects its ad frame, shimmer placeholder, native ad
 * container and two buttons. bind looks up all five children by id in a single expression and
 * passes them straight to the constructor. The shimmer child is wrapped through
 * ShimmerPlaceholderBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The home screen's exit sheet: Done and Cancel, with a native ad slot (adFrame holds the
 * shimmer in contentBinding and the ad in nativeLayout).
 */
public final class DialogExitLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * A nested binding over the view with id contentBinding; the shimmer's own views come from
   * ShimmerPlaceholderBinding's fields.
   */
  @NonNull
  public final ShimmerPlaceholderBinding contentBinding;

  @NonNull
  public final FrameLayout nativeLayout;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnCancel;

  public DialogExitLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ShimmerPlaceholderBinding contentBinding, @NonNull FrameLayout nativeLayout,
      @NonNull Button btnDone, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.contentBinding = contentBinding;
    this.nativeLayout = nativeLayout;
    this.btnDone = btnDone;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached and the root's XML layout_ attributes are dropped, so the
    // caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; attaching is done by the optional addView that follows, while
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_exit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitLayoutBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right: the root cast to ConstraintLayout happens first, then
    // the adFrame lookup, then the shimmer bind, and then the remaining lookups.
    return new DialogExitLayoutBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.adFrame),
        ShimmerPlaceholderBinding.bind(ViewBindings.findChildViewById(rootView, R.id.contentBinding)),
        ViewBindings.findChildViewById(rootView, R.id.nativeLayout),
        ViewBindings.findChildViewById(rootView, R.id.btnDone),
        ViewBindings.findChildViewById(rootView, R.id.btnCancel));
  }
}

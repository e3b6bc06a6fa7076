/*
 * Holds the eight child views of the permission_layout layout under its ConstraintLayout root.
 * inflate is the only factory: it inflates with no parent, then looks up each view in a fixed
 * order inside one labelled block. The first missing id breaks out and is reported by name in a
 * NullPointerException; otherwise all eight views go to the constructor. The caller must attach
 * the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

/** The permission screen (PermissionActivity): the two "Allow" rows, Start, Skip and the ad frame. */
public final class PermissionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * adLayout and nativeAdLayout are two distinct FrameLayouts with separate ids.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView btnStart;

  /**
   * ivDone and ivDoneStorage are two distinct images bound under their own ids.
   */
  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivDoneStorage;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvAllowStorage;

  @NonNull
  public final TextView tvSkip;

  /**
   * Public, and unlike inflate it does no null checks.
   */
  public PermissionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull TextView btnStart, @NonNull ImageView ivDone, @NonNull ImageView ivDoneStorage,
      @NonNull FrameLayout nativeAdLayout, @NonNull TextView tvAllow,
      @NonNull TextView tvAllowStorage, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnStart = btnStart;
    this.ivDone = ivDone;
    this.ivDoneStorage = ivDoneStorage;
    this.nativeAdLayout = nativeAdLayout;
    this.tvAllow = tvAllow;
    this.tvAllowStorage = tvAllowStorage;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not applied here.
    View rootView = inflater.inflate(R.layout.permission_layout, null, false);
    int id;
    // Any failed lookup breaks out of this block while id still holds the id that was not found.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivDoneStorage;
      ImageView ivDoneStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneStorage == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvAllowStorage;
      TextView tvAllowStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowStorage == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new PermissionLayoutBinding((ConstraintLayout) rootView, adLayout, btnStart, ivDone,
          ivDoneStorage, nativeAdLayout, tvAllow, tvAllowStorage, tvSkip);
    }
    // Names the first id not found. For example, if btnStart is absent, the message names btnStart
    // even though adLayout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

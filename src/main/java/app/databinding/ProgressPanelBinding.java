/*
 * Holds a ConstraintLayout root and eleven children passed in by the caller, including two
 * constraint Groups, a linear progress indicator and a LinearNativeAdBinding. Nothing here
 * inflates or searches views. The constructor stores each argument in a final field, and getRoot
 * returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ProgressPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adFrame;

  /**
   * btnConnect is an AppCompatTextView and btnStart a plain TextView; by type both are text views,
   * not button classes.
   */
  @NonNull
  public final AppCompatTextView btnConnect;

  @NonNull
  public final TextView btnStart;

  /**
   * groupConnected and groupScanning are both Group and adjacent in the constructor. Swapping them
   * compiles, and each name then refers to the other group.
   */
  @NonNull
  public final Group groupConnected;

  @NonNull
  public final Group groupScanning;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Shares RelativeLayout with adFrame; in the constructor, adFrame comes first after the root and
   * nativeLayout comes seventh.
   */
  @NonNull
  public final RelativeLayout nativeLayout;

  @NonNull
  public final LinearNativeAdBinding controls;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final AppCompatTextView caption;

  /**
   * helperText and caption are both AppCompatTextView at the end of the list, so the argument order
   * must match the field names.
   */
  public ProgressPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adFrame, @NonNull AppCompatTextView btnConnect,
      @NonNull TextView btnStart, @NonNull Group groupConnected, @NonNull Group groupScanning,
      @NonNull AppCompatImageView icon, @NonNull RelativeLayout nativeLayout,
      @NonNull LinearNativeAdBinding controls, @NonNull LinearProgressIndicator progress,
      @NonNull AppCompatTextView helperText, @NonNull AppCompatTextView caption) {
    // Plain assignments. The @NonNull annotations are not enforced at run time, so a null argument
    // is stored unchanged.
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.btnConnect = btnConnect;
    this.btnStart = btnStart;
    this.groupConnected = groupConnected;
    this.groupScanning = groupScanning;
    this.icon = icon;
    this.nativeLayout = nativeLayout;
    this.controls = controls;
    this.progress = progress;
    this.helperText = helperText;
    this.caption = caption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, the ConstraintLayout given first to the constructor.
    return rootView;
  }
}

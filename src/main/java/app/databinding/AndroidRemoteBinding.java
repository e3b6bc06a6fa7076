/*
 * Binds the Android TV remote layout: the constructor looks up each child view by id through
 * required and keeps it in a final field, so the remote's handlers work on typed views. The
 * layout's own widget types, TrackpadView and ImeInterceptView, are bound the same way as the
 * stock ones. The shimmer placeholder becomes its own nested binding. A missing id stops
 * construction with an exception naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ImeInterceptView;
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.TrackpadView;
import com.renbeto.universal.tv.remote.all.R;

/** View binding of layout android_remote: the views the Android TV remote's handlers bind. */
public final class AndroidRemoteBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; callers reach the root LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button disconnectButton;

  @NonNull
  public final LottieAnimationView connectingView;

  @NonNull
  public final Button btnVoice;

  @NonNull
  public final TrackpadView trackpadView;

  @NonNull
  public final ImeInterceptView imeView;

  @NonNull
  public final ConstraintLayout clConnectionLost;

  @NonNull
  public final ImageView connectingImage;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final TextView tvNumpad;

  @NonNull
  public final TextView tvTouchPad;

  @NonNull
  public final TextView tvApps;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout clApps;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final FrameLayout clRemote;

  @NonNull
  public final ConstraintLayout clRemoteLayout;

  @NonNull
  public final ConstraintLayout clNumpadLayout;

  @NonNull
  public final ConstraintLayout clTouchPadLayout;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ShimmerPlaceholderBinding shimmerLayout;

  /**
   * Lookups run in field order, so when several ids are missing the exception names the earliest
   * one in this list.
   */
  private AndroidRemoteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.deviceIcon = required(rootView, R.id.deviceIcon);
    this.tvTitle = required(rootView, R.id.tvTitle);
    this.disconnectButton = required(rootView, R.id.disconnectButton);
    this.connectingView = required(rootView, R.id.connectingView);
    this.btnVoice = required(rootView, R.id.btnVoice);
    this.trackpadView = required(rootView, R.id.trackpadView);
    this.imeView = required(rootView, R.id.imeView);
    this.clConnectionLost = required(rootView, R.id.clConnectionLost);
    this.connectingImage = required(rootView, R.id.connectingImage);
    this.deviceNameText = required(rootView, R.id.deviceNameText);
    this.tvRemote = required(rootView, R.id.tvRemote);
    this.tvNumpad = required(rootView, R.id.tvNumpad);
    this.tvTouchPad = required(rootView, R.id.tvTouchPad);
    this.tvApps = required(rootView, R.id.tvApps);
    this.scrollContainer = required(rootView, R.id.scrollContainer);
    this.clApps = required(rootView, R.id.clApps);
    this.rvApps = required(rootView, R.id.rvApps);
    this.clRemote = required(rootView, R.id.clRemote);
    this.clRemoteLayout = required(rootView, R.id.clRemoteLayout);
    this.clNumpadLayout = required(rootView, R.id.clNumpadLayout);
    this.clTouchPadLayout = required(rootView, R.id.clTouchPadLayout);
    this.adFrame = required(rootView, R.id.adFrame);
    // required finds the shimmer view first, so a missing shimmerLayout id fails here before
    // ShimmerPlaceholderBinding.bind is called.
    this.shimmerLayout = ShimmerPlaceholderBinding.bind(required(rootView, R.id.shimmerLayout));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout attributes are not
   * applied against any container.
   */
  @NonNull
  public static AndroidRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent only if attachToParent is true; bind runs on
   * that root either way. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static AndroidRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.android_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast throws ClassCastException before any child
   * lookup.
   */
  @NonNull
  public static AndroidRemoteBinding bind(@NonNull View rootView) {
    return new AndroidRemoteBinding((LinearLayout) rootView);
  }

  /**
   * The unchecked generic return lets one helper serve each field type. A view of the wrong class
   * fails with ClassCastException at its field's assignment, and a missing id throws
   * NullPointerException carrying the id's resource name.
   */
  private static <T extends View> T required(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}

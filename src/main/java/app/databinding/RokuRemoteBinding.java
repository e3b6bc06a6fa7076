/*
 * Exposes each named child of the layout as a final, non-null field, all found once in the private
 * constructor beneath the ConstraintLayout root clMain. Both inflate overloads end in bind, which
 * only casts the root and constructs. The constructor resolves every child through required, so a
 * layout lacking any listed ID throws during construction and no partly filled binding escapes.
 * divider is wrapped in a nested ShimmerPlaceholderBinding built from the view found for it. The
 * fields never change after construction, so a freshly inflated tree needs a new binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.TrackpadView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/** View binding of layout roku_remote: the views its screen binds. */
public final class RokuRemoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivThemes;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView castIcon;

  @NonNull
  public final ImageView imgConnectionStatus;

  @NonNull
  public final ImageView ivDevices;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivApps;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final LottieAnimationView connectionAnimation;

  @NonNull
  public final ConstraintLayout clConnectionLost;

  /**
   * Typed as plain View, so any view class at disconnectedOverlay is accepted, and callers reach
   * only View methods without a cast.
   */
  @NonNull
  public final View disconnectedOverlay;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final TextView tvNumpad;

  @NonNull
  public final TextView tvTouchPad;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout clRemote;

  @NonNull
  public final ConstraintLayout clRemoteLayout;

  @NonNull
  public final ConstraintLayout clNumpadLayout;

  @NonNull
  public final ConstraintLayout clTouchPadLayout;

  @NonNull
  public final ConstraintLayout clApps;

  @NonNull
  public final TextView btnPower;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnUp;

  @NonNull
  public final TextView btnDown;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnVolumeUp;

  @NonNull
  public final TextView btnVolumeDown;

  @NonNull
  public final TextView btnMute;

  @NonNull
  public final TextView btnChannelUp;

  @NonNull
  public final TextView btnChannelDown;

  @NonNull
  public final TextView btnRewind;

  @NonNull
  public final TextView btnPlayPause;

  @NonNull
  public final TextView btnFastForward;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnRepeat;

  @NonNull
  public final TextView btnAsterisk;

  @NonNull
  public final TextView btnTuner;

  @NonNull
  public final TextView btnAvTv;

  @NonNull
  public final TextView btnHdmi1;

  @NonNull
  public final TextView btnHdmi2;

  @NonNull
  public final TextView btnHdmi3;

  @NonNull
  public final TextView btnHdmi4;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final RecyclerView rvApps;

  /**
   * required's result is cast to this field's TrackpadView type, so the layout must use that
   * class, or a subclass, at trackpadView.
   */
  @NonNull
  public final TrackpadView trackpadView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * This is a nested binding that wraps the view found at R.id.divider, not a view itself.
   */
  @NonNull
  public final ShimmerPlaceholderBinding divider;

  /**
   * Lookups run in field order. The first absent ID ends construction with the exception from
   * required, and no later field is looked up.
   */
  private RokuRemoteBinding(@NonNull ConstraintLayout clMain) {
    this.clMain = clMain;
    // required's type parameter is inferred from the field being assigned. A view of a different
    // class under this ID therefore fails with ClassCastException at the assignment, not inside
    // required.
    this.ivBack = required(clMain, R.id.ivBack);
    this.ivThemes = required(clMain, R.id.ivThemes);
    this.ivFeedback = required(clMain, R.id.ivFeedback);
    this.castIcon = required(clMain, R.id.castIcon);
    this.imgConnectionStatus = required(clMain, R.id.imgConnectionStatus);
    this.ivDevices = required(clMain, R.id.ivDevices);
    this.ivKeyboard = required(clMain, R.id.ivKeyboard);
    this.ivApps = required(clMain, R.id.ivApps);
    this.tvDeviceName = required(clMain, R.id.tvDeviceName);
    this.connectionAnimation = required(clMain, R.id.connectionAnimation);
    this.clConnectionLost = required(clMain, R.id.clConnectionLost);
    this.disconnectedOverlay = required(clMain, R.id.disconnectedOverlay);
    this.tvRemote = required(clMain, R.id.tvRemote);
    this.tvNumpad = required(clMain, R.id.tvNumpad);
    this.tvTouchPad = required(clMain, R.id.tvTouchPad);
    this.scrollView = required(clMain, R.id.scrollView);
    this.clRemote = required(clMain, R.id.clRemote);
    this.clRemoteLayout = required(clMain, R.id.clRemoteLayout);
    this.clNumpadLayout = required(clMain, R.id.clNumpadLayout);
    this.clTouchPadLayout = required(clMain, R.id.clTouchPadLayout);
    this.clApps = required(clMain, R.id.clApps);
    this.btnPower = required(clMain, R.id.btnPower);
    this.btnHome = required(clMain, R.id.btnHome);
    this.btnReturn = required(clMain, R.id.btnReturn);
    this.btnUp = required(clMain, R.id.btnUp);
    this.btnDown = required(clMain, R.id.btnDown);
    this.btnLeft = required(clMain, R.id.btnLeft);
    this.btnRight = required(clMain, R.id.btnRight);
    this.btnOk = required(clMain, R.id.btnOk);
    this.btnVolumeUp = required(clMain, R.id.btnVolumeUp);
    this.btnVolumeDown = required(clMain, R.id.btnVolumeDown);
    this.btnMute = required(clMain, R.id.btnMute);
    this.btnChannelUp = required(clMain, R.id.btnChannelUp);
    this.btnChannelDown = required(clMain, R.id.btnChannelDown);
    this.btnRewind = required(clMain, R.id.btnRewind);
    this.btnPlayPause = required(clMain, R.id.btnPlayPause);
    this.btnFastForward = required(clMain, R.id.btnFastForward);
    this.btnPrevious = required(clMain, R.id.btnPrevious);
    this.btnNext = required(clMain, R.id.btnNext);
    this.btnRepeat = required(clMain, R.id.btnRepeat);
    this.btnAsterisk = required(clMain, R.id.btnAsterisk);
    this.btnTuner = required(clMain, R.id.btnTuner);
    this.btnAvTv = required(clMain, R.id.btnAvTv);
    this.btnHdmi1 = required(clMain, R.id.btnHdmi1);
    this.btnHdmi2 = required(clMain, R.id.btnHdmi2);
    this.btnHdmi3 = required(clMain, R.id.btnHdmi3);
    this.btnHdmi4 = required(clMain, R.id.btnHdmi4);
    this.rvNumbers = required(clMain, R.id.rvNumbers);
    this.rvApps = required(clMain, R.id.rvApps);
    this.trackpadView = required(clMain, R.id.trackpadView);
    this.adFrame = required(clMain, R.id.adFrame);
    // divider is found like the other children and then passed to ShimmerPlaceholderBinding's
    // constructor, so the nested binding is built on that same view.
    this.divider = new ShimmerPlaceholderBinding(required(clMain, R.id.divider));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returning ConstraintLayout narrows ViewBinding.getRoot, so callers get the layout type
    // without casting.
    return clMain;
  }

  @NonNull
  public static RokuRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form has no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RokuRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root instead of parent, so bind always
    // receives this layout's root. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.roku_remote, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RokuRemoteBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout. Any other root class throws ClassCastException before
    // any child is sought.
    return new RokuRemoteBinding((ConstraintLayout) rootView);
  }

  /**
   * Returns the view with this id beneath rootView, or throws NullPointerException whose message
   * ends in the name from getResourceName, in the form package:id/entry. For example, a layout
   * without btnPower yields a message ending in id/btnPower.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

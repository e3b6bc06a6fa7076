/*
 * Binds the default_remote layout by resolving every child view by id in the constructor, giving
 * the screen code typed fields for the top bar, connection status, tab labels, the remote, numpad
 * and touchpad panels, and the ad slots. inflate creates the view detached, adds it to parent if
 * asked, and passes it to bind, which casts the root to ConstraintLayout and constructs the
 * binding. The first id missing from the layout ends construction with a NullPointerException that
 * names it. The shimmer slot is wrapped in its own ShimmerPlaceholderBinding, so its inner views
 * are reached through that nested object.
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

/** View binding of layout default_remote: the views its screen binds. */
public final class DefaultRemoteBinding implements ViewBinding {
  /**
   * The root view itself, which is not looked up. Unlike the rootView fields of the other bindings
   * here, it is named clMain, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivCastIcon;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivDeviceList;

  @NonNull
  public final ConstraintLayout clConnectionStatus;

  @NonNull
  public final ImageView ivConnectionStatus;

  /**
   * A LottieAnimationView; the layout must declare that type under connectionAnimation, or the
   * field assignment fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView connectionAnimation;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ConstraintLayout clConnectionLost;

  @NonNull
  public final ImageView ivConnectionLostIcon;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final TextView tvNumpad;

  @NonNull
  public final TextView tvTouchpad;

  /**
   * The scroll container. The remote, numpad and touchpad layouts are looked up from clMain like
   * every other field, so they are found whether or not they sit inside it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout clRemote;

  @NonNull
  public final ConstraintLayout clRemoteLayout;

  @NonNull
  public final ConstraintLayout clRemoteButtons;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivDevices;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivChrome;

  @NonNull
  public final ConstraintLayout clNavigationPanel;

  @NonNull
  public final ConstraintLayout clUp;

  @NonNull
  public final ImageView ivUpIcon;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ConstraintLayout clDown;

  @NonNull
  public final ImageView ivDownIcon;

  @NonNull
  public final ConstraintLayout clVolumePanel;

  @NonNull
  public final ImageView ivVolumeUp;

  @NonNull
  public final ImageView ivVolumeDown;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ConstraintLayout clChannelPanel;

  @NonNull
  public final ConstraintLayout clChannelUp;

  @NonNull
  public final ImageView ivChannelUpIcon;

  @NonNull
  public final ConstraintLayout clChannelDown;

  @NonNull
  public final ImageView ivChannelDownIcon;

  @NonNull
  public final ConstraintLayout clMediaPanel;

  @NonNull
  public final ConstraintLayout clRewind;

  @NonNull
  public final ImageView ivRewindIcon;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ConstraintLayout clForward;

  @NonNull
  public final ConstraintLayout clStop;

  @NonNull
  public final ConstraintLayout clNumpadLayout;

  /**
   * This binding only finds the number RecyclerView. The screen must set its adapter and layout
   * manager before it can show any items.
   */
  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final ConstraintLayout clTouchPadLayout;

  /**
   * The app's own TrackpadView class; the layout must declare exactly that class under
   * trackpadView.
   */
  @NonNull
  public final TrackpadView trackpadView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Nested binding rather than a view: the constructor wraps the view found under the id shimmer
   * in a ShimmerPlaceholderBinding.
   */
  @NonNull
  public final ShimmerPlaceholderBinding shimmer;

  /**
   * Private, so instances come only from bind. Lookups run top to bottom in field order and each
   * throws on a miss; with a layout lacking both ivMenu and rvNumbers, the error names ivMenu, the
   * earlier one.
   */
  private DefaultRemoteBinding(@NonNull ConstraintLayout clMain) {
    this.clMain = clMain;
    this.clTopBar = required(clMain, R.id.clTopBar);
    this.ivClose = required(clMain, R.id.ivClose);
    this.tvTitle = required(clMain, R.id.tvTitle);
    this.ivSettings = required(clMain, R.id.ivSettings);
    this.ivMore = required(clMain, R.id.ivMore);
    this.ivPremium = required(clMain, R.id.ivPremium);
    this.ivCastIcon = required(clMain, R.id.ivCastIcon);
    this.ivPower = required(clMain, R.id.ivPower);
    this.ivDeviceList = required(clMain, R.id.ivDeviceList);
    this.clConnectionStatus = required(clMain, R.id.clConnectionStatus);
    this.ivConnectionStatus = required(clMain, R.id.ivConnectionStatus);
    this.connectionAnimation = required(clMain, R.id.connectionAnimation);
    this.tvDeviceName = required(clMain, R.id.tvDeviceName);
    this.clConnectionLost = required(clMain, R.id.clConnectionLost);
    this.ivConnectionLostIcon = required(clMain, R.id.ivConnectionLostIcon);
    this.tvConnectionStatus = required(clMain, R.id.tvConnectionStatus);
    this.tvRemote = required(clMain, R.id.tvRemote);
    this.tvNumpad = required(clMain, R.id.tvNumpad);
    this.tvTouchpad = required(clMain, R.id.tvTouchpad);
    this.nestedScrollView = required(clMain, R.id.nestedScrollView);
    this.clRemote = required(clMain, R.id.clRemote);
    this.clRemoteLayout = required(clMain, R.id.clRemoteLayout);
    this.clRemoteButtons = required(clMain, R.id.clRemoteButtons);
    this.ivHome = required(clMain, R.id.ivHome);
    this.ivBack = required(clMain, R.id.ivBack);
    this.ivMenu = required(clMain, R.id.ivMenu);
    this.ivGuide = required(clMain, R.id.ivGuide);
    this.ivDevices = required(clMain, R.id.ivDevices);
    this.ivReturn = required(clMain, R.id.ivReturn);
    this.ivInfo = required(clMain, R.id.ivInfo);
    this.ivInput = required(clMain, R.id.ivInput);
    this.ivChrome = required(clMain, R.id.ivChrome);
    this.clNavigationPanel = required(clMain, R.id.clNavigationPanel);
    this.clUp = required(clMain, R.id.clUp);
    this.ivUpIcon = required(clMain, R.id.ivUpIcon);
    this.clLeft = required(clMain, R.id.clLeft);
    this.ivLeftIcon = required(clMain, R.id.ivLeftIcon);
    this.tvOk = required(clMain, R.id.tvOk);
    this.clRight = required(clMain, R.id.clRight);
    this.ivRightIcon = required(clMain, R.id.ivRightIcon);
    this.clDown = required(clMain, R.id.clDown);
    this.ivDownIcon = required(clMain, R.id.ivDownIcon);
    this.clVolumePanel = required(clMain, R.id.clVolumePanel);
    this.ivVolumeUp = required(clMain, R.id.ivVolumeUp);
    this.ivVolumeDown = required(clMain, R.id.ivVolumeDown);
    this.ivMute = required(clMain, R.id.ivMute);
    this.clChannelPanel = required(clMain, R.id.clChannelPanel);
    this.clChannelUp = required(clMain, R.id.clChannelUp);
    this.ivChannelUpIcon = required(clMain, R.id.ivChannelUpIcon);
    this.clChannelDown = required(clMain, R.id.clChannelDown);
    this.ivChannelDownIcon = required(clMain, R.id.ivChannelDownIcon);
    this.clMediaPanel = required(clMain, R.id.clMediaPanel);
    this.clRewind = required(clMain, R.id.clRewind);
    this.ivRewindIcon = required(clMain, R.id.ivRewindIcon);
    this.clPlay = required(clMain, R.id.clPlay);
    this.ivPause = required(clMain, R.id.ivPause);
    this.clForward = required(clMain, R.id.clForward);
    this.clStop = required(clMain, R.id.clStop);
    this.clNumpadLayout = required(clMain, R.id.clNumpadLayout);
    this.rvNumbers = required(clMain, R.id.rvNumbers);
    this.clTouchPadLayout = required(clMain, R.id.clTouchPadLayout);
    this.trackpadView = required(clMain, R.id.trackpadView);
    this.bannerView = required(clMain, R.id.bannerView);
    this.adFrame = required(clMain, R.id.adFrame);
    // The shimmer view is found like the others and then wrapped directly with the
    // ShimmerPlaceholderBinding constructor instead of a bind call. A missing shimmer id still
    // throws before any wrapping happens.
    this.shimmer = new ShimmerPlaceholderBinding(required(clMain, R.id.shimmer));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return clMain;
  }

  @NonNull
  public static DefaultRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached and the root's XML layout_ parameters are dropped, so the
    // caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. With a parent, inflation still takes
    // LayoutParams from it, and addView then attaches the finished root before binding.
    View root = inflater.inflate(R.layout.default_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultRemoteBinding bind(@NonNull View rootView) {
    // Casts the given root to ConstraintLayout, so a root of any other type throws a
    // ClassCastException before any child lookup runs.
    return new DefaultRemoteBinding((ConstraintLayout) rootView);
  }

  /**
   * Shared lookup for every field: ViewBindings.findChildViewById searches rootView's descendants
   * by id. On null it throws a NullPointerException carrying the id's resource name, for example
   * one ending in id/ivClose.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

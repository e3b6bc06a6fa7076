/*
 * Exposes each named child of the layout as a final, non-null field, all found once in the private
 * constructor beneath the ConstraintLayout root clMain. Callers enter through either inflate
 * overload, which ends in bind, or through bind on a tree they have already inflated; bind only
 * casts the root and constructs. Every field goes through required, so the first absent ID aborts
 * construction with a NullPointerException and no partly filled binding is ever returned. After
 * construction the fields never change, so a re-inflated layout needs a new binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.renbeto.universal.tv.remote.all.R;

/** View binding of layout samsung_remote: the views its screen binds. */
public final class SamsungRemoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ConstraintLayout clConnect;

  @NonNull
  public final ImageView ivConnect;

  /**
   * A LottieAnimationView, so the layout must declare that class, or a subclass, at
   * lottieConnection; any other class fails the cast when the field is assigned.
   */
  @NonNull
  public final LottieAnimationView lottieConnection;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ConstraintLayout clConnectionLost;

  @NonNull
  public final ImageView ivConnectionLost;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final TextView tvNumpad;

  @NonNull
  public final TextView tvTouchpad;

  @NonNull
  public final TextView tvDevices;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final ImageView ivNumpadIcon;

  @NonNull
  public final ImageView ivApps;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivSmartHub;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ConstraintLayout clMenuRow;

  @NonNull
  public final ConstraintLayout clUp;

  @NonNull
  public final ConstraintLayout clLeft;

  /**
   * The centre of the direction pad is typed TextView, while the four entries around it are
   * ConstraintLayouts. The XML must keep those classes at those IDs or construction fails on the
   * cast.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ConstraintLayout clDown;

  @NonNull
  public final ConstraintLayout clDirectionPad;

  @NonNull
  public final ImageView ivVolumeIcon;

  @NonNull
  public final ConstraintLayout clVolumeUp;

  @NonNull
  public final ConstraintLayout clVolumeDown;

  @NonNull
  public final ConstraintLayout clVolume;

  @NonNull
  public final ImageView ivChannelIcon;

  @NonNull
  public final ConstraintLayout clChannelUp;

  @NonNull
  public final ConstraintLayout clChannelDown;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ImageView ivListIcon;

  @NonNull
  public final ConstraintLayout clTools;

  @NonNull
  public final ImageView ivGuideIcon;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ImageView ivSettingsIcon;

  @NonNull
  public final ImageView ivHomeIcon;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ConstraintLayout clMediaRow;

  @NonNull
  public final ConstraintLayout clRemoteLayout;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final ConstraintLayout clNumberPad;

  @NonNull
  public final ConstraintLayout clNumpadLayout;

  /**
   * Declared as plain View, so any view class at trackpadView passes the cast, and callers must
   * cast it themselves to reach methods of its own class.
   */
  @NonNull
  public final View trackpadView;

  @NonNull
  public final ConstraintLayout clTouchPadLayout;

  @NonNull
  public final ConstraintLayout clRemote;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * Lookups follow declaration order from ivBack to bannerView. Whichever ID is absent first stops
   * construction, so the error names only that one even if several are gone.
   */
  private SamsungRemoteBinding(@NonNull ConstraintLayout clMain) {
    this.clMain = clMain;
    // The type that required returns is inferred from the field on the left. A view of another
    // class under this ID therefore throws ClassCastException here, at the assignment, rather than
    // a NullPointerException.
    this.ivBack = required(clMain, R.id.ivBack);
    this.ivHeaderIcon = required(clMain, R.id.ivHeaderIcon);
    this.tvTitle = required(clMain, R.id.tvTitle);
    this.ivInfo = required(clMain, R.id.ivInfo);
    this.ivKeyboard = required(clMain, R.id.ivKeyboard);
    this.clConnect = required(clMain, R.id.clConnect);
    this.ivConnect = required(clMain, R.id.ivConnect);
    this.lottieConnection = required(clMain, R.id.lottieConnection);
    this.tvDeviceName = required(clMain, R.id.tvDeviceName);
    this.clConnectionLost = required(clMain, R.id.clConnectionLost);
    this.ivConnectionLost = required(clMain, R.id.ivConnectionLost);
    this.tvConnectionStatus = required(clMain, R.id.tvConnectionStatus);
    this.tvRemote = required(clMain, R.id.tvRemote);
    this.tvNumpad = required(clMain, R.id.tvNumpad);
    this.tvTouchpad = required(clMain, R.id.tvTouchpad);
    this.tvDevices = required(clMain, R.id.tvDevices);
    this.ivSearchIcon = required(clMain, R.id.ivSearchIcon);
    this.ivMenuIcon = required(clMain, R.id.ivMenuIcon);
    this.ivNumpadIcon = required(clMain, R.id.ivNumpadIcon);
    this.ivApps = required(clMain, R.id.ivApps);
    this.ivPower = required(clMain, R.id.ivPower);
    this.ivSource = required(clMain, R.id.ivSource);
    this.ivMute = required(clMain, R.id.ivMute);
    this.ivSmartHub = required(clMain, R.id.ivSmartHub);
    this.ivHome = required(clMain, R.id.ivHome);
    this.ivMenu = required(clMain, R.id.ivMenu);
    this.ivReturn = required(clMain, R.id.ivReturn);
    this.ivExit = required(clMain, R.id.ivExit);
    this.clMenuRow = required(clMain, R.id.clMenuRow);
    this.clUp = required(clMain, R.id.clUp);
    this.clLeft = required(clMain, R.id.clLeft);
    this.tvOk = required(clMain, R.id.tvOk);
    this.clRight = required(clMain, R.id.clRight);
    this.clDown = required(clMain, R.id.clDown);
    this.clDirectionPad = required(clMain, R.id.clDirectionPad);
    this.ivVolumeIcon = required(clMain, R.id.ivVolumeIcon);
    this.clVolumeUp = required(clMain, R.id.clVolumeUp);
    this.clVolumeDown = required(clMain, R.id.clVolumeDown);
    this.clVolume = required(clMain, R.id.clVolume);
    this.ivChannelIcon = required(clMain, R.id.ivChannelIcon);
    this.clChannelUp = required(clMain, R.id.clChannelUp);
    this.clChannelDown = required(clMain, R.id.clChannelDown);
    this.clChannel = required(clMain, R.id.clChannel);
    this.ivListIcon = required(clMain, R.id.ivListIcon);
    this.clTools = required(clMain, R.id.clTools);
    this.ivGuideIcon = required(clMain, R.id.ivGuideIcon);
    this.clGuide = required(clMain, R.id.clGuide);
    this.ivSettingsIcon = required(clMain, R.id.ivSettingsIcon);
    this.ivHomeIcon = required(clMain, R.id.ivHomeIcon);
    this.ivArrowIcon = required(clMain, R.id.ivArrowIcon);
    this.ivRewind = required(clMain, R.id.ivRewind);
    this.ivPlayPause = required(clMain, R.id.ivPlayPause);
    this.ivStop = required(clMain, R.id.ivStop);
    this.ivFastForward = required(clMain, R.id.ivFastForward);
    this.clMediaRow = required(clMain, R.id.clMediaRow);
    this.clRemoteLayout = required(clMain, R.id.clRemoteLayout);
    // The binding only finds this RecyclerView; it sets no adapter or layout manager on it.
    this.rvNumbers = required(clMain, R.id.rvNumbers);
    this.clNumberPad = required(clMain, R.id.clNumberPad);
    this.clNumpadLayout = required(clMain, R.id.clNumpadLayout);
    this.trackpadView = required(clMain, R.id.trackpadView);
    this.clTouchPadLayout = required(clMain, R.id.clTouchPadLayout);
    this.clRemote = required(clMain, R.id.clRemote);
    this.scrollView = required(clMain, R.id.scrollView);
    this.bannerView = required(clMain, R.id.bannerView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return type lets callers use clMain as a ConstraintLayout straight from
    // getRoot.
    return clMain;
  }

  @NonNull
  public static SamsungRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form uses no parent, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamsungRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than
    // parent, and bind never sees the parent.
    View root = inflater.inflate(R.layout.samsung_remote, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamsungRemoteBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException before any child lookup.
    return new SamsungRemoteBinding((ConstraintLayout) rootView);
  }

  /**
   * Searches beneath root for id. On failure it throws NullPointerException with the resource name
   * from getResourceName, of the form package:id/entry, so the message points at the exact ID the
   * layout lacks.
   */
  private static <T extends View> T required(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}

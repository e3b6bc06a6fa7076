/*
 * Holds typed references to the wifi_p2p layout: a LinearLayout root, four TextViews, four
 * ImageViews and three further LinearLayouts. inflate builds the tree, optionally attaches it to a
 * parent and hands the root to bind, which finds all eleven children by id and passes them to the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeto.universal.tv.remote.all.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The Wi-Fi Direct screen (layout wifi_p2p): the three checks and the create button.
 */
public final class WifiP2pBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgSetting;

  /**
   * tvValue is a LinearLayout, not a TextView, as are statusButton and btnBack; bind casts them
   * that way.
   */
  @NonNull
  public final LinearLayout tvValue;

  @NonNull
  public final TextView tvWifiGrant;

  @NonNull
  public final ImageView ivWifiCheck;

  @NonNull
  public final LinearLayout statusButton;

  @NonNull
  public final TextView tvLocGrant;

  @NonNull
  public final ImageView ivLocCheck;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView tvLocOnGrant;

  @NonNull
  public final ImageView ivLocOnCheck;

  @NonNull
  public final TextView tvCreate;

  /**
   * Private; bind is its only caller and passes the found views straight through.
   */
  private WifiP2pBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSetting, @NonNull LinearLayout tvValue, @NonNull TextView tvWifiGrant, @NonNull ImageView ivWifiCheck, @NonNull LinearLayout statusButton, @NonNull TextView tvLocGrant, @NonNull ImageView ivLocCheck, @NonNull LinearLayout btnBack, @NonNull TextView tvLocOnGrant, @NonNull ImageView ivLocOnCheck, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.imgSetting = imgSetting;
    this.tvValue = tvValue;
    this.tvWifiGrant = tvWifiGrant;
    this.ivWifiCheck = ivWifiCheck;
    this.statusButton = statusButton;
    this.tvLocGrant = tvLocGrant;
    this.ivLocCheck = ivLocCheck;
    this.btnBack = btnBack;
    this.tvLocOnGrant = tvLocOnGrant;
    this.ivLocOnCheck = ivLocOnCheck;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiP2pBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout's root itself comes back; a non-null parent only
    // supplies layout params, and addView attaches the view only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wifi_p2p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiP2pBinding bind(@NonNull View rootView) {
    // Each child is looked up by id inside rootView and cast, so a view whose class differs from
    // its cast throws ClassCastException; layout and binding must change together.
    return new WifiP2pBinding((LinearLayout) rootView, 
        (ImageView) rootView.findViewById(R.id.img_setting),
        (LinearLayout) rootView.findViewById(R.id.tv_value),
        (TextView) rootView.findViewById(R.id.tv_wifi_grant),
        (ImageView) rootView.findViewById(R.id.iv_wifi_check),
        (LinearLayout) rootView.findViewById(R.id.status_button),
        (TextView) rootView.findViewById(R.id.tv_loc_grant),
        (ImageView) rootView.findViewById(R.id.iv_loc_check),
        (LinearLayout) rootView.findViewById(R.id.btn_back),
        (TextView) rootView.findViewById(R.id.tv_loc_on_grant),
        (ImageView) rootView.findViewById(R.id.iv_loc_on_check),
        (TextView) rootView.findViewById(R.id.tv_create));
  }
}

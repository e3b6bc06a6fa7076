/*
 * Click listener for two screens selected by id: id 0 performs the recent screen's back handling,
 * any other id logs a Wi-Fi event and opens the system Wi-Fi chooser from the brands screen. The
 * stored activity must be the type its id expects, or the cast throws.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.renbeto.universal.tv.remote.all.ui.activities.RecentActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import app.analytics.EventUtils;

public final class RecentOrWifiClickListener implements View.OnClickListener {
    public final int id;
    public final BaseActivity activity;

    public RecentOrWifiClickListener(BaseActivity baseActivity, int id) {
        this.id = id;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        switch (this.id) {
            case 0:
                int zeroIndex = RecentActivity.ZERO_INDEX;
                ((RecentActivity) baseActivity).handleBackPress();
                return;
            default:
                int visibleFlag = BrandsActivityAB.VISIBLE_FLAG;
                BrandsActivityAB brandsActivityAB = (BrandsActivityAB) baseActivity;
                EventUtils.sendEventGlobal("connect_wifi");
                // From API 29 the settings panel shows Wi-Fi inline over the app; older versions
                // fall back to the Wi-Fi network picker action.
                if (Build.VERSION.SDK_INT >= 29) {
                    brandsActivityAB.startActivity(new Intent("android.settings.panel.action.WIFI"));
                    return;
                } else {
                    brandsActivityAB.startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"));
                    return;
                }
        }
    }
}

/*
 * Click listener shared by four screens, picked by id: settings opens a store listing, the main
 * fragment shows an interstitial with SelectRecentTabAction as follow-up, the video player closes,
 * and the Wi-Fi P2P screen logs an event and opens Wi-Fi settings. The target must be the type its
 * id expects, or the cast throws.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity;
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;

import app.analytics.EventUtils;
import app.ui.onboarding.MainFragment;
import app.ui.onboarding.SelectRecentTabAction;
import media.MediaItem;

import java.util.ArrayList;

public final class SettingsWifiP2pClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public SettingsWifiP2pClickListener(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.id) {
            case 0:
                int defaultFlag = SettingsActivity.DEFAULT_FLAG;
                ((SettingsActivity) obj).openUrl("https://play.google.com/store/apps/details?id=YOUR_SECOND_APP_ID");
                return;
            case 1:
                MainFragment mainFragment = (MainFragment) obj;
                // The ad is shown under the recent-remotes key, with SelectRecentTabAction bound
                // to the same fragment.
                MainFragment.showInterstitial(mainFragment, "MainRecentRemotesInterEnable", new SelectRecentTabAction(mainFragment));
                return;
            case 2:
                ArrayList<MediaItem> arrayList = ExoPlayerActivity.playlist;
                ((ExoPlayerActivity) obj).finish();
                return;
            default:
                int initialValue = WifiP2pActivity.INITIAL_VALUE;
                WifiP2pActivity wifiP2pActivity = (WifiP2pActivity) obj;
                EventUtils.sendEventGlobal("hotspot_wifi_on");
                // API 29 and up opens the inline Wi-Fi settings panel; earlier versions use the
                // Wi-Fi network picker intent.
                if (Build.VERSION.SDK_INT >= 29) {
                    wifiP2pActivity.startActivity(new Intent("android.settings.panel.action.WIFI"));
                    return;
                } else {
                    wifiP2pActivity.startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"));
                    return;
                }
        }
    }
}

/*
 * Click listener shared by four screens, picked by id: settings opens a store listing, the main
 * fragment shows a casting interstitial, the video player flips orientation, and the Wi-Fi P2P
 * screen closes. The target must be the type its id expects, or the cast throws.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import android.view.View;

import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity;
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;

import app.ui.onboarding.MainFragment;
import media.MediaItem;

import java.util.ArrayList;

public final class SettingsExoPlayerClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public SettingsExoPlayerClickListener(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.id) {
            case 0:
                int defaultFlag = SettingsActivity.DEFAULT_FLAG;
                ((SettingsActivity) obj).openUrl("https://play.google.com/store/apps/details?id=YOUR_FIRST_APP_ID");
                return;
            case 1:
                MainFragment mainFragment = (MainFragment) obj;
                // SettingsShimmerAction with id 1, bound to the same fragment, is passed as the
                // follow-up action.
                MainFragment.showInterstitial(mainFragment, "MainScreenCastingInterEnable", (Function0) new SettingsShimmerAction(mainFragment, 1));
                return;
            case 2:
                ArrayList<MediaItem> arrayList = ExoPlayerActivity.playlist;
                ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) obj;
                // Configuration orientation 1 is portrait, so a portrait screen requests 6 (sensor
                // landscape) and any other requests 7 (sensor portrait).
                exoPlayerActivity.setRequestedOrientation(exoPlayerActivity.getResources().getConfiguration().orientation == 1 ? 6 : 7);
                return;
            default:
                int initialValue = WifiP2pActivity.INITIAL_VALUE;
                ((WifiP2pActivity) obj).finish();
                return;
        }
    }
}

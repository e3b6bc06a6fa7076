package wifidirect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.modules.wifip2p.Hilt_WifiP2pActivity;

/**
 * Runs the screen's inject() when a Context is attached, before onCreate's own code uses injected
 * fields.
 */
public final class WifiP2pContextListener implements OnContextAvailableListener {

    public final Hilt_WifiP2pActivity activity;

    public WifiP2pContextListener(Hilt_WifiP2pActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}

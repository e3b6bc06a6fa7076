package wificreated;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.modules.wifip2p.wifi_created.Hilt_WifiCreatedActivity;

/**
 * Runs the screen's inject() when a Context is attached, before onCreate's own code uses injected
 * fields.
 */
public final class WifiCreatedContextListener implements OnContextAvailableListener {

    public final Hilt_WifiCreatedActivity activity;

    public WifiCreatedContextListener(Hilt_WifiCreatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}

/*
 * A Runnable with two modes. Mode 0 handles a completed connection for SamsungRemoteActivity: it
 * logs three analytics events, shows an ad through the activity's ad manager and then calls
 * onDeviceConnected. Any other mode passes the target to AFd1fSDK.c.
 */
package app.ui.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.EventUtils;

import com.appsflyer.internal.AFd1fSDK;
import com.connectsdk.device.ConnectableDevice;
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager;
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity;

public final class SamsungConnectRunnable implements Runnable {

    public final int mode;

    public final Object target;

    public SamsungConnectRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.mode) {
            case 0: {
                SamsungRemoteActivity activity = (SamsungRemoteActivity) obj;
                EventUtils.logEvent(activity.getActivity(), "tv_connected");
                AppCompatActivity context = activity.getActivity();
                ConnectableDevice device = StreamingManager.getConnectedDevice();
                // The device's friendly name is appended to the event name; with no connected
                // device the ternary yields null, which string concatenation writes as
                // "connected_sams_null".
                EventUtils.logEvent(context, "connected_sams_" + (device != null ? device.getFriendlyName() : null));
                EventUtils.logEvent(activity.getActivity(), "deviceType_connected_sams");
                // The ad is requested before onDeviceConnected runs.
                activity.getAdManager().showAd(activity.getActivity());
                activity.onDeviceConnected();
                return;
            }
            default:
                AFd1fSDK.c((AFd1fSDK) obj);
                return;
        }
    }
}

/*
 * Disconnect handler for two remote screens, chosen by mode. Mode 0 logs the click for
 * SamsungRemoteActivity, ends the SamsungConnection and switches the screen to its disconnected
 * state. Any other mode asks CastingDisconnectAds to show a disconnect ad for
 * DefaultRemoteActivity and passes a RemoteActionCallback. Both branches return Unit.INSTANCE.
 */
package app.ui.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.EventUtils;
import app.connection.SamsungConnection;
import app.touch.CastingDisconnectAds;

import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoteDisconnectAction implements Function0 {

    public final int mode;

    /**
     * Typed as the shared base class; each branch casts it to the concrete activity its mode
     * expects, so a mismatched pair throws ClassCastException.
     */
    public final BaseNativeBatteryHotspotPermissionActivity activity;

    public RemoteDisconnectAction(BaseNativeBatteryHotspotPermissionActivity baseNativeBatteryHotspotPermissionActivity, int i) {
        this.mode = i;
        this.activity = baseNativeBatteryHotspotPermissionActivity;
    }

    @Override
    public final Object invoke() {
        BaseNativeBatteryHotspotPermissionActivity baseNativeBatteryHotspotPermissionActivity = this.activity;
        switch (this.mode) {
            case 0: {
                SamsungRemoteActivity samsungActivity = (SamsungRemoteActivity) baseNativeBatteryHotspotPermissionActivity;
                // The click is logged first. showDisconnected runs only after
                // SamsungConnection.disconnect returns.
                EventUtils.logEvent(samsungActivity.getActivity(), "main_screen_tv_remote_disconnect_click");
                SamsungConnection.INSTANCE.disconnect();
                samsungActivity.showDisconnected();
                return Unit.INSTANCE;
            }
            default: {
                DefaultRemoteActivity defaultActivity = (DefaultRemoteActivity) baseNativeBatteryHotspotPermissionActivity;
                // The default activity's lifecycle, full-screen ad and lifecycle scope are handed
                // over together with a new RemoteActionCallback built with mode 3; this branch
                // itself disconnects nothing.
                CastingDisconnectAds.showDisconnectAd(defaultActivity.getLifecycle(), defaultActivity.getActivity(),
                        defaultActivity.getMyFullScreenAd(), LifecycleOwnerKt.getLifecycleScope(defaultActivity),
                        new RemoteActionCallback(defaultActivity, 3));
                return Unit.INSTANCE;
            }
        }
    }
}

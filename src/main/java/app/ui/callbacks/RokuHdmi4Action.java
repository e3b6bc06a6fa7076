/*
 * Calls sendHDM4 on the KeyControl of the device that StreamingManager reports as connected, and
 * replies go to the RokuRemoteActivity's responseListener.
 */
package app.ui.callbacks;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager;
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RokuHdmi4Action implements Function0 {
    public final RokuRemoteActivity activity;

    public RokuHdmi4Action(RokuRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ConnectableDevice device = StreamingManager.getConnectedDevice();
        // Both null checks must pass before anything is sent; otherwise the call is skipped
        // without error and Unit.INSTANCE is still returned.
        if (device != null) {
            KeyControl keyControl = device.getCapability(KeyControl.class);
            if (keyControl != null) {
                keyControl.sendHDM4(activity.responseListener);
            }
        }
        return Unit.INSTANCE;
    }
}

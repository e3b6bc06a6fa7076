/*
 * Function0 that calls sendRepeat on the connected device's KeyControl, passing the
 * RokuRemoteActivity's responseListener, then returns Unit.
 */
package app.ui.callbacks;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager;
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RokuRepeatAction implements Function0 {
    public final RokuRemoteActivity activity;

    public RokuRepeatAction(RokuRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RokuRemoteActivity self = this.activity;
        ConnectableDevice connectableDevice = StreamingManager.getConnectedDevice();
        // With no device connected, or one lacking KeyControl, nothing is sent. Unlike
        // RokuOkAction, an exception from sendRepeat is not caught and reaches the caller.
        if (connectableDevice != null) {
            KeyControl keyControl = connectableDevice.getCapability(KeyControl.class);
            if (keyControl != null) {
                keyControl.sendRepeat(self.responseListener);
            }
        }
        return Unit.INSTANCE;
    }
}

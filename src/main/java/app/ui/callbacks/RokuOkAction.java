/*
 * Function0 that logs a Default_Ok_Btn_Click event and then calls ok on the connected device's
 * KeyControl. The RokuRemoteActivity's responseListener receives the response.
 */
package app.ui.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager;
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;

import app.analytics.EventUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RokuOkAction implements Function0 {
    public final RokuRemoteActivity activity;

    public RokuOkAction(RokuRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RokuRemoteActivity self = this.activity;

        AppCompatActivity context = self.getActivity();
        ResponseListener listener = self.responseListener;

        try {
            // A null context skips only the event; the key press is still attempted.
            if (context != null) {
                EventUtils.logEvent(context, "Default_Ok_Btn_Click");
            }
            ConnectableDevice connectableDevice = StreamingManager.getConnectedDevice();
            // With no connected device, or no KeyControl capability, nothing is sent.
            if (connectableDevice != null) {
                KeyControl keyControl = connectableDevice.getCapability(KeyControl.class);
                if (keyControl != null) {
                    keyControl.ok(listener);
                }
            }
        } catch (Exception e) {
            // Failures are ignored
        }
        // Because the whole sequence is inside one try, an exception from logEvent also skips the
        // key press, and Unit is returned either way.
        return Unit.INSTANCE;
    }
}

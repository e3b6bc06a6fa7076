/*
 * Mode 0 calls sendHDM2 on the connected device's KeyControl with RokuRemoteActivity's
 * responseListener. Any other mode returns PhotoCastActivity's getActivity() result instead of
 * Unit.INSTANCE, so the type of the result depends on the mode.
 */
package app.ui.callbacks;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RokuHdmi2Action implements Function0 {

    public final int mode;

    public final BaseActivity activity;

    public RokuHdmi2Action(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0: {
                ConnectableDevice device = StreamingManager.getConnectedDevice();
                // A missing device or KeyControl capability skips the send silently, and
                // Unit.INSTANCE is returned either way.
                if (device != null) {
                    KeyControl keyControl = device.getCapability(KeyControl.class);
                    if (keyControl != null) {
                        keyControl.sendHDM2(((RokuRemoteActivity) baseActivity).responseListener);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Callers using this mode receive the activity object from invoke, so they must
                // not treat the result as Unit.
                return ((PhotoCastActivity) baseActivity).getActivity();
        }
    }
}

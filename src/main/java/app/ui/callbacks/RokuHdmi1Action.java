/*
 * A zero-argument action with two unrelated behaviours selected by mode. Mode 0 calls sendHDM1
 * through the KeyControl capability of the device that StreamingManager reports as connected, and
 * results go to RokuRemoteActivity's responseListener. Any other mode dispatches
 * PlayerEvent.PlayPauseVideo to PhotoCastActivity's view model. Both branches return
 * Unit.INSTANCE.
 */
package app.ui.callbacks;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastViewModel;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerEvent;
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RokuHdmi1Action implements Function0 {

    public final int mode;

    public final BaseActivity activity;

    public RokuHdmi1Action(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0: {
                ConnectableDevice device = StreamingManager.getConnectedDevice();
                // With no connected device, or a device lacking KeyControl, nothing is sent and no
                // error is raised; the caller still receives Unit.INSTANCE.
                if (device != null) {
                    KeyControl keyControl = device.getCapability(KeyControl.class);
                    if (keyControl != null) {
                        // The activity cast happens only after both checks pass, so a wrong
                        // activity type goes unnoticed while no device is connected.
                        keyControl.sendHDM1(((RokuRemoteActivity) baseActivity).responseListener);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                PlayerCastViewModel viewModel = ((PhotoCastActivity) baseActivity).getViewModel();
                PlayerEvent event = PlayerEvent.PlayPauseVideo.INSTANCE;
                viewModel.dispatchEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Function0 callback chosen by kind. Kind 0 calls sendTuner on the connected device's KeyControl,
 * reporting to the RokuRemoteActivity's responseListener. Any other kind dispatches a
 * PlayNextPrevVideo event to a PhotoCastActivity's view model.
 */
package app.ui.callbacks;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastViewModel;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerEvent;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RokuKeyTunerAction implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public RokuKeyTunerAction(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                RokuRemoteActivity self2 = (RokuRemoteActivity) activity;
                ConnectableDevice connectableDevice = StreamingManager.getConnectedDevice();
                // When no device is connected, or it has no KeyControl capability, the call is
                // skipped silently and Unit is returned.
                if (connectableDevice != null) {
                    KeyControl keyControl = connectableDevice.getCapability(KeyControl.class);
                    if (keyControl != null) {
                        keyControl.sendTuner(self2.responseListener);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                PhotoCastActivity self3 = (PhotoCastActivity) activity;
                PlayerCastViewModel viewModel = self3.getViewModel();
                // A new event is built on every invoke, always with true. Unlike
                // RokuAsteriskAction, this branch does not stop progress updates first.
                PlayerEvent event = new PlayerEvent.PlayNextPrevVideo(true);
                // getClass() forces a NullPointerException at this point if the view model is
                // null.
                viewModel.getClass();
                viewModel.dispatchEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}

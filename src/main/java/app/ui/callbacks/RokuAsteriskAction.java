/*
 * Function0 callback chosen by kind. Kind 0 calls sendAsterik on the connected device's
 * KeyControl, with the RokuRemoteActivity's responseListener receiving the response. Any other
 * kind stops progress updates on a PhotoCastActivity and then dispatches CastingStopped to its
 * view model.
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

public final class RokuAsteriskAction implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public RokuAsteriskAction(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                RokuRemoteActivity self2 = (RokuRemoteActivity) activity;
                ConnectableDevice connectableDevice = StreamingManager.getConnectedDevice();
                // With no connected device, or a device lacking KeyControl, nothing is sent and
                // Unit is still returned; exceptions from the send are not caught.
                if (connectableDevice != null) {
                    KeyControl keyControl = connectableDevice.getCapability(KeyControl.class);
                    if (keyControl != null) {
                        keyControl.sendAsterik(self2.responseListener);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                PhotoCastActivity self3 = (PhotoCastActivity) activity;
                // Progress updates are stopped first, and only then is CastingStopped dispatched.
                self3.stopProgressUpdates();
                PlayerCastViewModel viewModel = self3.getViewModel();
                // CastingStopped is a singleton, so every dispatch passes the same instance.
                PlayerEvent event = PlayerEvent.CastingStopped.INSTANCE;
                // getClass() dereferences viewModel, so a null view model throws
                // NullPointerException here rather than inside dispatchEvent.
                viewModel.getClass();
                viewModel.dispatchEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}

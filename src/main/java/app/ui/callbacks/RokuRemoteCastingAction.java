/*
 * Wraps an action so it runs only while the streaming manager reports a connection; when
 * disconnected the Roku screen's device dialog opens instead and the wrapped action is skipped.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager;
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RokuRemoteCastingAction implements Function0 {
    public final Function0 callback;
    public final RokuRemoteActivity activity;

    public RokuRemoteCastingAction(Function0 function0, RokuRemoteActivity rokuRemoteActivity) {
        this.callback = function0;
        this.activity = rokuRemoteActivity;
    }

    @Override
    public final Object invoke() {
        int defaultIndex = RokuRemoteActivity.DEFAULT_INDEX;
        StateFlow<?> playbackState = StreamingManager.playbackStateFlow;
        Function0 function0 = this.callback;
        RokuRemoteActivity rokuRemoteActivity = this.activity;

        // The connection is checked at invoke time, not when the wrapper is built, so the same
        // instance behaves differently as the connection changes.
        if (StreamingManager.isConnected()) {
            function0.invoke();
        } else {
            rokuRemoteActivity.showDevicesDialog();
        }
        return Unit.INSTANCE;
    }
}

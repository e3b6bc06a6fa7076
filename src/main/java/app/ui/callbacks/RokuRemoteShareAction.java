/*
 * Toggles play or pause on the Roku remote screen when invoked.
 */
package app.ui.callbacks;

import app.touch.PlayPauseController;
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RokuRemoteShareAction implements Function0 {

    public final RokuRemoteActivity activity;

    public RokuRemoteShareAction(RokuRemoteActivity rokuRemoteActivity) {
        this.activity = rokuRemoteActivity;
    }

    @Override
    public final Object invoke() {
        int i = RokuRemoteActivity.DEFAULT_VALUE;
        RokuRemoteActivity rokuRemoteActivity = this.activity;
        // The activity's context and its responseListener are passed, so the listener receives the
        // outcome of the toggle.
        PlayPauseController.togglePlayPause(rokuRemoteActivity.getActivity(), rokuRemoteActivity.responseListener);
        return Unit.INSTANCE;
    }

}

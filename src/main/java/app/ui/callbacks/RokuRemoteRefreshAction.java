/*
 * Sends an invocation to the Roku remote screen's back-press handling and returns Unit.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RokuRemoteRefreshAction implements Function0 {

    public final RokuRemoteActivity activity;

    public RokuRemoteRefreshAction(RokuRemoteActivity rokuRemoteActivity) {
        this.activity = rokuRemoteActivity;
    }

    @Override
    public final Object invoke() {
        int i = RokuRemoteActivity.DEFAULT_VALUE;
        RokuRemoteActivity rokuRemoteActivity = this.activity;
        // Only handleBackPress is called; whatever it does to the screen is decided there.
        rokuRemoteActivity.handleBackPress();
        return Unit.INSTANCE;
    }

}

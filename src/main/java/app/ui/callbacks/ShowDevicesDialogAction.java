/*
 * Function0 that hands a DialogShowFunction0 for the RokuRemoteActivity to
 * ActivityExtensionsKt.runOnUiThreadIfAlive. Any exception thrown during that call is turned into
 * a recorded exception instead of propagating.
 */
package app.ui.callbacks;

import app.analytics.EventUtils;


import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowDevicesDialogAction implements Function0 {
    public final RokuRemoteActivity activity;

    public ShowDevicesDialogAction(RokuRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RokuRemoteActivity self = this.activity;
        // getClass() throws NullPointerException for a null activity here, outside the try, so
        // that case is not recorded.
        self.getClass();
        try {
            ActivityExtensionsKt.runOnUiThreadIfAlive(self, new DialogShowFunction0(self, 0));
        } catch (Exception e) {
            String msg = e.getMessage();
            String prefix = "showDevicesDialog: ";

            // The recorded message is the prefix followed by the original message; when the
            // exception has no message this gives showDevicesDialog: null.
            EventUtils.recordException(new Exception(prefix + msg));
        }
        return Unit.INSTANCE;
    }
}

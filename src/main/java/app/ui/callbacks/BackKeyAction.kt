/*
 * Logs a back-button click, then sends the Back key to the connected device and reports the
 * outcome to the remote activity's responseListener.
 */
package app.ui.callbacks

import com.connectsdk.service.capability.KeyControl
import app.analytics.EventUtils
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class BackKeyAction(
    private val activity: RokuRemoteActivity
) : () -> Unit {

    override fun invoke() {
        val ctx = activity.activity
        val listener = activity.responseListener

        try {
            EventUtils.logEvent(ctx, "Default_Return_Btn_Click")

            // With no connected device, or one without KeyControl, the safe calls skip the send;
            // the catch below drops any exception.
            StreamingManager.connectedDevice
                ?.getCapability(KeyControl::class.java)
                ?.back(listener)
        } catch (e: Exception) {
        }
    }
}

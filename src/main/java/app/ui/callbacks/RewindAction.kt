/*
 * Logs a rewind click and asks the connected device's MediaControl to rewind, reporting the
 * outcome to the remote activity's responseListener.
 */
package app.ui.callbacks

import com.connectsdk.service.capability.MediaControl
import app.analytics.EventUtils
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class RewindAction(
    private val activity: RokuRemoteActivity
) : () -> Unit {

    override fun invoke() {
        val ctx = activity.activity
        val listener = activity.responseListener

        try {
            EventUtils.logEvent(ctx, "Default_Rewind_Btn_Click")

            // With no connected device, or no MediaControl support, nothing is sent; any exception
            // here is caught and dropped.
            StreamingManager.connectedDevice
                ?.getCapability(MediaControl::class.java)
                ?.rewind(listener)
        } catch (e: Exception) {
        }
    }
}

/*
 * Sends a back key press to the connected streaming device from RokuRemoteActivity, logging the
 * click first.
 */
package app.ui.callbacks

import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import app.analytics.EventUtils

class RokuBackAction2(private val activity: RokuRemoteActivity) : () -> Unit {

    override fun invoke() {
        with(activity) {
            try {
                EventUtils.logEvent(this.activity, "Default_Return_Btn_Click")
                // No key press is sent when no device is connected or it lacks KeyControl, and any
                // exception is caught and dropped.
                StreamingManager.connectedDevice
                    ?.getCapability(KeyControl::class.java)
                    ?.back(responseListener)
            } catch (e: Exception) {

            }
        }
    }
}

/*
 * Sends a back key press to the device StreamingManager reports as connected, after logging the
 * click. The activity's responseListener is passed along so the outcome is reported there.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

/** Sends the back key to the connected device. */
class RokuBackAction(private val activity: RokuRemoteActivity) : () -> Unit {
    override fun invoke() {
        val c = activity.activity
        val responseListener = activity.responseListener
        try {
            EventUtils.logEvent(c, "Default_Return_Btn_Click")
            val device: ConnectableDevice? = StreamingManager.connectedDevice
            // Null when no device is connected or the device lacks KeyControl, in which case
            // nothing is sent.
            val keyControlC = device?.getCapability(KeyControl::class.java)
            if (keyControlC != null)
                keyControlC.back(responseListener)
        } catch (e: Exception) {
            // Remote commands fail silently
        }
    }
}

/*
 * Sends a power-off command to the currently connected casting device from the Roku remote screen,
 * after logging a click. Nothing is sent when no device is connected or the device lacks
 * PowerControl.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import com.connectsdk.service.capability.PowerControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class RokuPowerOffAction(private val activity: RokuRemoteActivity) : Function0<Unit> {
    override fun invoke() {
        // Exceptions are caught and dropped, so callers never see a failure from this action.
        try {
            EventUtils.logEvent(activity.activity, "Default_Return_Btn_Click")
            val connectedDevice = StreamingManager.connectedDevice
            if (connectedDevice != null) {
                // Check if connected device supports PowerControl.
                val keycontrol = connectedDevice.getCapability(PowerControl::class.java)
                keycontrol?.powerOff(activity.responseListener)
            }
        } catch (e: Exception) {
            // Ignore
        }
    }
}

/*
 * Logs a volume-down click for analytics, then asks the connected device to lower its volume. The
 * result goes to the Roku activity's response listener.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import com.connectsdk.service.capability.VolumeControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class VolumeDownAction(private val activity: RokuRemoteActivity) : () -> Unit {
    override fun invoke() {
        RokuRemoteActivity.Companion.DEFAULT_INDEX
        val typed = activity
        val context = activity.activity
        val listener = typed.responseListener
        // Exceptions from logging or from the volume call are caught and ignored.
        try {
            EventUtils.logEvent(
                context,
                "Default_VolumDown_Btn_Click"
            )
            // If no device is connected or it lacks VolumeControl, the chain stops and no command
            // goes out.
            val device = StreamingManager.connectedDevice
            val control = device?.getCapability(VolumeControl::class.java)
            control?.volumeDown(listener)
        } catch (e: Exception) {
            // ignored
        }
    }
}

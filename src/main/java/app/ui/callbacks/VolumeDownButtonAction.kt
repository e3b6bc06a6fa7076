/*
 * Logs a volume-down click under the same event name as VolumeDownAction, then lowers the
 * connected device's volume. The result goes to the Roku activity's response listener.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import com.connectsdk.service.capability.VolumeControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class VolumeDownButtonAction(private val activity:  RokuRemoteActivity): () -> Unit {
    override fun invoke() {
        RokuRemoteActivity.Companion.DEFAULT_INDEX

        val typed = activity
        val context = activity.activity
        val listener = typed.responseListener
        // Any exception raised while logging or sending is swallowed.
        try {
            EventUtils.logEvent(
                context,
                "Default_VolumDown_Btn_Click"
            )
            // A missing device or a missing VolumeControl capability ends the chain with no
            // command sent.
            val device = StreamingManager.connectedDevice
            val control = device?.getCapability(VolumeControl::class.java)
            control?.volumeDown(listener)
        } catch (e: Exception) {
            // ignored
        }
    }

}

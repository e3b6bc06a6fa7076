/*
 * Logs a channel-up click for analytics, then asks the connected device to step its channel up.
 * The result goes to the Roku activity's response listener.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import com.connectsdk.service.capability.TVControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class ChannelUpAction(private val activity:  RokuRemoteActivity): () -> Unit {
    override fun invoke() {
        RokuRemoteActivity.Companion.DEFAULT_INDEX
        val typed = activity
        val context = activity.activity
        val listener = typed.responseListener
        // Any exception from logging or from the device call is swallowed here.
        try {
            EventUtils.logEvent(
                context,
                "Default_ChannelUp_Btn_Click"
            )
            // If no device is connected, or it has no TVControl capability, the chain ends without
            // sending anything.
            val device = StreamingManager.connectedDevice
            val control = device?.getCapability(TVControl::class.java)
            control?.channelUp(listener)
        } catch (e: Exception) {
            // ignored
        }
    }

}

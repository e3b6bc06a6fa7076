/*
 * Dispatches on type. With 0, a Samsung remote screen recomputes its layout visibility. With 1, a
 * return-button event is logged and the connected device is powered off. With any other value,
 * target is treated as a key string and sent over the Samsung socket.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import app.connection.SamsungSocketManager
import com.connectsdk.service.capability.PowerControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

class MultiTargetAction(private val target: Any?, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                SamsungRemoteActivity.Companion.INITIAL_FLAG
                val typed = target as SamsungRemoteActivity
                typed.updateLayoutVisibility()
            }

            1 -> {
                DefaultRemoteActivity.Companion.UNSET_FLAG
                // Casts are outside the try, so a target of the wrong type throws
                // ClassCastException.
                val typed = target as DefaultRemoteActivity
                val context = typed.activity
                try {
                    EventUtils.logEvent(context, "Default_Return_Btn_Click")
                    // With no connected device, invoke returns after logging and sends nothing.
                    val device = StreamingManager.connectedDevice ?: return

                    val control = device.getCapability(PowerControl::class.java)
                    control?.powerOff(null)
                } catch (e: Exception) {
                    // ignored
                }
            }

            else -> {
                // Other types require target to be a String, for example a key name passed
                // straight to sendKeyCommand.
                val typed = target as String
                SamsungSocketManager.sendKeyCommand(typed, false, null, null)
            }
        }
    }
}

/*
 * Runs one of two remote-button actions, chosen by actionType. With 0, a Down key press goes
 * through the connected device's KeyControl, and the result goes to the Roku activity's response
 * listener. With any other value, a return-button event is logged and the connected device is
 * powered off through PowerControl. Each branch logs its analytics event before it touches the
 * device, and exceptions inside its try block are swallowed.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.PowerControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity

class KeyPressAction(private val activity: BaseNativeBatteryHotspotPermissionActivity, private val actionType: Int) :
    () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                RokuRemoteActivity.Companion.DEFAULT_INDEX
                // For type 0 the activity must be a RokuRemoteActivity. This cast sits outside the
                // try, so a wrong type throws ClassCastException to the caller.
                val typed = activity as RokuRemoteActivity
                val context = typed.activity
                val listener = typed.responseListener
                try {
                    EventUtils.logEvent(
                        context,
                        "Default_Down_Btn_Click"
                    )
                    val device = StreamingManager.connectedDevice
                    // If there is no device or no KeyControl, the chain yields null and no key is
                    // sent.
                    val control = device?.getCapability(KeyControl::class.java)
                    control?.down(listener)
                } catch (e: Exception) {
                    // ignored
                }
            }

            else -> {
                DefaultRemoteActivity.Companion.UNSET_FLAG
                // Any nonzero type needs a DefaultRemoteActivity. This cast is also outside the
                // try.
                val typed = activity as DefaultRemoteActivity
                val context = typed.activity
                try {
                    EventUtils.logEvent(context, "Default_Return_Btn_Click")
                    // With no connected device, invoke returns right after the event is logged.
                    val device = StreamingManager.connectedDevice ?: return

                    val control = device.getCapability(PowerControl::class.java)
                    // powerOff gets no listener, so its outcome is not reported back.
                    control?.powerOff(null)
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
    }
}

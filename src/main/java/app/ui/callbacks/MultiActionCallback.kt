/*
 * Maps an integer kind to one UI action for the object it wraps: reading the brands activity's
 * activity, marking the Samsung remote disconnected, sending a digit key to the connected device,
 * or showing the disconnect ad on the cast media screen before resetting the session. The target's
 * type must match the kind, since each branch casts it and a mismatch throws ClassCastException.
 * Only kind 0 returns something other than Unit.
 */
package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.touch.CastingDisconnectAds
import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

class MultiActionCallback(
    private val target: Any,
    private val kind: Int
) : () -> Any? {

    /**
     * Kind 0 returns the brands activity's activity. Kind 1 shows the Samsung screen as
     * disconnected (a failed send), kind 2 sends a digit key, and other kinds show the disconnect
     * ad. Kinds 1 and up return Unit.
     */
    override fun invoke(): Any? = when (kind) {

        0 -> {
            val activity = target as BrandsActivity
            activity.activity
        }

        1 -> {
            val activity = target as SamsungRemoteActivity
            activity.showDisconnected()
            Unit
        }

        2 -> {
            // For kind 2 the target is the pressed key's label, not an activity.
            val text = target as String
            // Only the labels "0" to "9" send a key; " " and "cross" are matched to do nothing,
            // and any other string also falls through with no effect. For example, "7" sends
            // NUM_7. Keys go out with a null listener, so no outcome is reported, and with no
            // device or no KeyControl the safe calls send nothing.
            when (text) {
                " ", "cross" -> Unit
                "0" -> StreamingManager.connectedDevice
                    ?.getCapability(KeyControl::class.java)
                    ?.sendKeyCode(KeyControl.KeyCode.NUM_0, null)
                "1" -> StreamingManager.connectedDevice
                    ?.getCapability(KeyControl::class.java)
                    ?.sendKeyCode(KeyControl.KeyCode.NUM_1, null)
                "2" -> StreamingManager.connectedDevice
                    ?.getCapability(KeyControl::class.java)
                    ?.sendKeyCode(KeyControl.KeyCode.NUM_2, null)
                "3" -> StreamingManager.connectedDevice
                    ?.getCapability(KeyControl::class.java)
                    ?.sendKeyCode(KeyControl.KeyCode.NUM_3, null)
                "4" -> StreamingManager.connectedDevice
                    ?.getCapability(KeyControl::class.java)
                    ?.sendKeyCode(KeyControl.KeyCode.NUM_4, null)
                "5" -> StreamingManager.connectedDevice
                    ?.getCapability(KeyControl::class.java)
                    ?.sendKeyCode(KeyControl.KeyCode.NUM_5, null)
                "6" -> StreamingManager.connectedDevice
                    ?.getCapability(KeyControl::class.java)
                    ?.sendKeyCode(KeyControl.KeyCode.NUM_6, null)
                "7" -> StreamingManager.connectedDevice
                    ?.getCapability(KeyControl::class.java)
                    ?.sendKeyCode(KeyControl.KeyCode.NUM_7, null)
                "8" -> StreamingManager.connectedDevice
                    ?.getCapability(KeyControl::class.java)
                    ?.sendKeyCode(KeyControl.KeyCode.NUM_8, null)
                "9" -> StreamingManager.connectedDevice
                    ?.getCapability(KeyControl::class.java)
                    ?.sendKeyCode(KeyControl.KeyCode.NUM_9, null)
            }
            // The inner when is used as a statement, so the send's return value is dropped and
            // Unit is returned.
            Unit
        }

        else -> {
            val activity = target as CastMediaActivity
            // The activity's full-screen ad is shown, tied to the activity's lifecycle and scope;
            // the cast session is reset once it is done.
            CastingDisconnectAds.showDisconnectAd(
                lifecycle = activity.lifecycle,
                context = activity.activity,
                myFullScreenAd = activity.myFullScreenAd,
                lifecycleScope = activity.lifecycleScope,
                onGo = { StreamingManager.disconnectAndReset() }
            )
            Unit
        }
    }
}

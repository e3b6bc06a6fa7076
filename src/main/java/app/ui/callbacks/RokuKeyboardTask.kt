/*
 * Kind 0 calls sendAVTV on the connected device's KeyControl, and any other kind opens
 * RemoteKeyboardFragment as a bottom sheet. Kind 0 needs a RokuRemoteActivity for its response
 * listener, while the other kind works on any AppCompatActivity.
 */
package app.ui.callbacks

import androidx.appcompat.app.AppCompatActivity
import app.remote.ui.RemoteKeyboardFragment
import app.ui2.BaseBottomSheet
import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class RokuKeyboardTask(val activity: AppCompatActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // With no connected device or no KeyControl, the safe calls make this a no-op.
            StreamingManager.connectedDevice?.getCapability(KeyControl::class.java)
                ?.sendAVTV((activity as RokuRemoteActivity).responseListener)
            Unit
        }
        else -> {
            // Open the keyboard dialog only if it is not already shown
            if (activity.supportFragmentManager.findFragmentByTag("rokuKeboardDialog") != null) {
                Unit
            } else {
                val dialog: BaseBottomSheet = RemoteKeyboardFragment()
                val supportFragmentManager = activity.supportFragmentManager
                // This tag must match the one looked up above, or repeated calls stack dialogs.
                dialog.show(supportFragmentManager, "rokuKeboardDialog")
                Unit
            }
        }
    }
}

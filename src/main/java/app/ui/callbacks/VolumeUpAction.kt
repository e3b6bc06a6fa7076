/*
 * Sends a volume-up command to the connected device from the Roku remote screen after logging an
 * analytics event, passing the screen's responseListener to receive the result. If there is no
 * device or no VolumeControl capability, or if logging or sending throws, the press simply has no
 * effect.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import com.connectsdk.service.capability.VolumeControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class VolumeUpAction(val activity: RokuRemoteActivity) : () -> Unit {
    override fun invoke() {
        val i = RokuRemoteActivity.DEFAULT_INDEX
        val mActivity = (activity as RokuRemoteActivity).activity
        val responseListener = activity.responseListener
        try {
            EventUtils.logEvent(mActivity,"Default_VolumUp_Btn_Click")
            StreamingManager.connectedDevice?.getCapability(VolumeControl::class.java)?.volumeUp(responseListener)
        } catch (_: Exception) {
        }
    }
}

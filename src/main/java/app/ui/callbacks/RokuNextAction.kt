/*
 * Next-button action for RokuRemoteActivity. It logs the click, then asks the connected device's
 * MediaControl capability for next, reporting through the activity's responseListener. With no
 * device or no MediaControl the ?. chain sends nothing, and exceptions are swallowed.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import com.connectsdk.service.capability.MediaControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class RokuNextAction(private val activity: RokuRemoteActivity) : Function0<Unit> {

    override fun invoke() {
        val hostActivity = activity.activity
        val listener = activity.responseListener

        try {
            EventUtils.logEvent(hostActivity, "Default_Next_Btn_Click")

            StreamingManager.connectedDevice
                ?.getCapability(MediaControl::class.java)
                ?.next(listener)
        } catch (e: Exception) {
        }
    }
}

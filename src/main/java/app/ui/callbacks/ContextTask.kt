/*
 * Kind 0 logs a return-button event and asks the connected device to power off, with results going
 * to the activity's response listener. Any other kind returns the NotificationManager system
 * service.
 */
package app.ui.callbacks

import android.app.NotificationManager
import android.content.Context
import app.analytics.EventUtils
import com.connectsdk.service.capability.PowerControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class ContextTask(val context: Context, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val activity = context as RokuRemoteActivity
            val mActivity = activity.mActivity
            val listener = activity.responseListener
            // The try also wraps the analytics call, so an exception there skips the power-off as
            // well.
            try {
                EventUtils.logEvent(mActivity, "Default_Return_Btn_Click")
                StreamingManager.connectedDevice?.getCapability(PowerControl::class.java)?.powerOff(listener)
            } catch (e: Exception) {
                // Power-off failures are ignored
            }
            Unit
        }
        else -> context.getSystemService("notification") as NotificationManager
    }
}

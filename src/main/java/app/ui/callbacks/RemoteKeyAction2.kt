/*
 * Handles one of two remote buttons chosen by actionId. Id 0 sends Home to the connected device
 * with the Roku screen's response listener, and any other id sends Rewind for the default remote
 * screen. Each case logs an analytics event before sending and drops any exception, so a failed
 * press shows nothing to the user.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.MediaControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity

class RemoteKeyAction2(val activity: BaseNativeBatteryHotspotPermissionActivity, val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (this.actionId) {
            0 -> {
                val i = RokuRemoteActivity.DEFAULT_INDEX
                // The cast sits outside the try, so pairing actionId 0 with another activity
                // throws a ClassCastException to the caller.
                val mActivity = (activity as RokuRemoteActivity).activity
                val responseListener = (activity as RokuRemoteActivity).responseListener
                try {
                    EventUtils.logEvent(mActivity,"Default_Home_Btn_Click")
                    StreamingManager.connectedDevice?.getCapability(KeyControl::class.java)?.home(responseListener)
                } catch (_: Exception) {
                }
            }

            else -> {
                val i2 = DefaultRemoteActivity.UNSET_FLAG
                val mActivity = (this.activity as DefaultRemoteActivity).activity
                try {
                    EventUtils.logEvent(mActivity, "Default_Rewind_Btn_Click")
                    // rewind is sent with a null listener, so its outcome is never observed. With
                    // no connected device or no MediaControl, nothing is sent, but the event is
                    // still logged.
                    StreamingManager.connectedDevice?.getCapability(
                        MediaControl::class.java
                    )?.rewind(null)
                } catch (_: Exception) {
                }
            }
        }
    }
}

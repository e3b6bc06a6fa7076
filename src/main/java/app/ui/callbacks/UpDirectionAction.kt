/*
 * Two-way remote button handler. actionId 0 sends Up through KeyControl for the Roku screen,
 * passing its responseListener. Any other id sends Next through MediaControl for the default
 * remote screen. Both cases log an analytics event first and swallow exceptions from the logging
 * or the command.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.MediaControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity

class UpDirectionAction(val activity: BaseNativeBatteryHotspotPermissionActivity, val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (this.actionId) {
            0 -> {
                val i = RokuRemoteActivity.DEFAULT_INDEX
                val mActivity = (activity as RokuRemoteActivity).activity
                val responseListener =( activity as RokuRemoteActivity).responseListener
                try {
                    EventUtils.logEvent(mActivity, "Default_Up_Btn_Click")
                    // Nothing is sent when connectedDevice is null or lacks KeyControl, and the
                    // press then has no visible effect.
                    StreamingManager.connectedDevice?.getCapability(KeyControl::class.java)?.up(responseListener)
                } catch (_: Exception) {
                }
            }

            else -> {
                val i2 = DefaultRemoteActivity.UNSET_FLAG
                val mActivity = (activity as DefaultRemoteActivity).activity
                try {
                    EventUtils.logEvent(mActivity, "Default_Next_Btn_Click")
                    // Unlike the Up case, next gets a null listener, so no response is reported
                    // back.
                    StreamingManager.connectedDevice?.getCapability(MediaControl::class.java)?.next(null)
                } catch (_: Exception) {
                }
            }
        }
    }
}

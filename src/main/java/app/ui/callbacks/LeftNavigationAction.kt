/*
 * Runs one of several unrelated button actions chosen by actionId, and each case casts target to
 * the activity it expects. Cases 0 and 3 log an analytics event and then send a key or media
 * command to StreamingManager's connected device. Cases 1 and 2 close or replace the current
 * screen, and any other id runs target itself as a function. If target has the wrong type for its
 * id, the call fails with a ClassCastException, which these try blocks do not catch.
 */
package app.ui.callbacks

import android.content.Intent
import app.analytics.EventUtils
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.MediaControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity

class LeftNavigationAction(val target: Any, val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (this.actionId) {
            0 -> {
                val i = RokuRemoteActivity.DEFAULT_INDEX
                // Case 0 sends Left with the Roku screen's responseListener, and any exception
                // from logging or sending is swallowed, so a failed press gives no sign.
                val mActivity = (target as RokuRemoteActivity).activity
                val responseListener =( target as RokuRemoteActivity).responseListener
                try {
                    EventUtils.logEvent(mActivity, "Default_Left_Btn_Click")
                    StreamingManager.connectedDevice?.getCapability(KeyControl::class.java)?.left(responseListener)
                } catch (_: Exception) {
                }
            }
            1 -> {
                val i2 = FireRemoteActivity.NO_CODE
                (target as FireRemoteActivity).finish()
            }
            2 -> {
                val i3 = IrTvTestActivity.FIRST_INDEX
                val irTvTestActivity = target as IrTvTestActivity
                val mActivity = irTvTestActivity.activity
                // The feedback screen is started before finish, so the test screen is replaced
                // rather than only closed.
                irTvTestActivity.startActivity(Intent(mActivity, FeedbackActivity::class.java))
                irTvTestActivity.finish()
            }
            3 -> {
                val i4 = DefaultRemoteActivity.UNSET_FLAG
                val mActivity = (target as DefaultRemoteActivity).activity
                try {
                    EventUtils.logEvent(mActivity, "Default_Previous_Btn_Click")
                    // previous gets a null listener, so no result comes back. With no device or no
                    // MediaControl the call is skipped, but the event has already been logged.
                    StreamingManager.connectedDevice?.getCapability(
                        MediaControl::class.java
                    )?.previous(null)
                } catch (_: Exception) {
                }
            }

            else -> {
                (target as () -> Unit).invoke()
            }
        }
    }
}

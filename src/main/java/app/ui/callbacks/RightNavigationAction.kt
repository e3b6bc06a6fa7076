/*
 * Runs the action for actionId against a BaseActivity and returns Any: Unit for the three
 * side-effect cases, or a new MediaAdapter for any other id. Case 0 sends Right to the connected
 * device, case 1 moves from the IR test screen to the brands screen, and case 2 closes the default
 * remote. Each case casts the activity to a specific screen type, so a mismatched pair fails with
 * a ClassCastException.
 */
package app.ui.callbacks

import android.content.Intent
import app.analytics.EventUtils
import app.media.browser.MediaAdapter
import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class RightNavigationAction(val activity: BaseActivity, val actionId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.actionId) {
            0 -> {
                val i = RokuRemoteActivity.DEFAULT_INDEX
                val mActivity = (activity as RokuRemoteActivity).activity
                val responseListener = (activity as RokuRemoteActivity).responseListener
                try {
                    EventUtils.logEvent(mActivity, "Default_Right_Btn_Click")
                    // The click is logged before the send, so it is recorded even when no device
                    // is connected or the send throws.
                    StreamingManager.connectedDevice?.getCapability(KeyControl::class.java)
                        ?.right(responseListener)
                } catch (_: Exception) {
                }
                Unit
            }

            1 -> {
                val i = IrTvTestActivity.FIRST_INDEX
                val irTvTestActivity = activity as IrTvTestActivity
                val mActivity = irTvTestActivity.activity
                // BrandsActivity is started before finish, so the test screen is replaced rather
                // than just closed.
                irTvTestActivity.startActivity(Intent(mActivity, BrandsActivity::class.java))
                irTvTestActivity.finish()
                Unit
            }

            2 -> {
                val i = DefaultRemoteActivity.UNSET_FLAG
                (activity as DefaultRemoteActivity).finish()
                Unit
            }
            else -> {
                val playerCastActivity = activity as PlayerCastActivity
                // The adapter is built from the cast screen's current mediaType and requestManager
                // and is only returned, not attached, so the caller decides where it goes.
                MediaAdapter(playerCastActivity.mediaType, playerCastActivity.requestManager)
            }
        }
    }
}

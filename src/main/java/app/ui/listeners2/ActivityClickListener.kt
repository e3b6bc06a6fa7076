/*
 * Routes a view click to one of three screens by actionId: closing the browser's bottom sheet,
 * showing the back interstitial on the IR test screen, or leaving the cast player. The target is
 * typed as BaseActivity, but each branch casts it to its own screen, so a mismatched pair throws
 * ClassCastException.
 */
package app.ui.listeners2

import android.view.View
import app.analytics.DeviceDialogHelper
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class ActivityClickListener(
    private val target: BaseActivity,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // All ids other than 0 and 1 take the player branch.
        when (actionId) {
            0 -> (target as BrowserActivity).let { act ->
                act.bottomSheetDialog.dismiss()
            }

            1 -> (target as IrTvTestActivity).let { act ->
                act.showBackInterstitialAd()
            }

            else -> (target as PlayerCastActivity).let { act ->
                if (StreamingManager.isConnected()) {
                    // Disconnecting stops casting and leaves, as back does on this screen.
                    DeviceDialogHelper.showDisconnectDialog(act.activity) { act.handleBackPress() }
                } else {
                    // With nothing connected there is nothing to stop, so the screen closes
                    // without asking.
                    act.finish()
                }
            }
        }
    }
}

/*
 * Routes button taps from two remote screens by actionType. Code 0 opens the themes screen from
 * the Samsung remote, and any other value either sends an IR key from the IR remote screen or
 * shows the go-to-smart-remote dialog.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import app.analytics.EventUtils
import app.ir.IrKeyAction
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity.IrRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class RemoteClickListener(
    private val activity: BaseActivity,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val samsungActivity = activity as SamsungRemoteActivity
                EventUtils.sendEvent(samsungActivity.activity, "main_screen_tv_remote_themes_click")
                val intent = Intent(samsungActivity.activity, ThemesActivity::class.java)
                intent.putExtra("isFromRemote", true)
                // Launching through the registered launcher lets the Samsung screen receive the
                // themes screen's result, and the isFromRemote extra marks where the launch came
                // from.
                samsungActivity.registerForActivityResult.launch(intent)
            }
            else -> {
                val irActivity = activity as IrRemoteActivity
                // IR keys are sent only when the device has a blaster and the consumer controller
                // reports availability. Otherwise the user gets the smart-remote dialog.
                if (irActivity.hasIrBlaster && irActivity.consumerController.isAvailable()) {
                    // The tapped view's id is looked up in cachedArray. A missing array or entry
                    // does nothing, and a found value is wrapped in IrKeyAction and passed to
                    // showInterstitialAd.
                    irActivity.cachedArray?.get(view.id)?.let {
                        irActivity.showInterstitialAd(IrKeyAction(irActivity, it))
                    }
                } else {
                    irActivity.dialogUtils.showGoToSmartDialog(irActivity.activity, RemoteKeyAction(1, irActivity))
                }
            }
        }
    }
}

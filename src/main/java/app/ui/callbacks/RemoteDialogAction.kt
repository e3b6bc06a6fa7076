/*
 * Runs one of three dialog-driven actions chosen by actionType. Codes 0 and 2 open the device
 * picker on the Samsung or the default remote screen and switch that screen to its disconnected
 * state, while code 1 leaves the IR remote for the brands list. Each picker is looked up by its
 * own tag before showing, so repeated calls do not stack a second one.
 */
package app.ui.callbacks

import app.analytics.enableViewTree
import android.content.Intent
import androiddevices.AndroidDevicesDialogFragment
import app.analytics.EventUtils
import app.ui.visibility.ViewVisibility
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity.IrRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class RemoteDialogAction(
    private val activity: BaseActivity,
    private val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> {
                val samsungActivity = activity as SamsungRemoteActivity
                // If a picker with this tag already exists, the whole branch is skipped, including
                // the disconnected-state update.
                if (samsungActivity.supportFragmentManager.findFragmentByTag("samsungDevicesDialogFragment") == null) {
                    AndroidDevicesDialogFragment()
                        .show(samsungActivity.supportFragmentManager, "samsungDevicesDialogFragment")
                    samsungActivity.showDisconnected()
                }
            }
            1 -> {
                val irActivity = activity as IrRemoteActivity
                EventUtils.sendEvent(irActivity.activity, "Dialog_GoTOSmartRemote_Click")
                // With CLEAR_TOP, an existing BrandsActivity in the task is reused and the
                // activities above it are closed. The key_ir_remotes extra is passed as false.
                val intent = Intent(irActivity.activity, BrandsActivity::class.java)
                    .putExtra("key_ir_remotes", false)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                irActivity.startActivity(intent)
                // Finishing the IR screen removes it from the back stack, so pressing back does
                // not return to it.
                irActivity.finish()
            }
            else -> {
                val defaultActivity = activity as DefaultRemoteActivity
                if (defaultActivity.supportFragmentManager.findFragmentByTag("rokuDevicesDialogFragment") == null) {
                    AndroidDevicesDialogFragment()
                        .show(defaultActivity.supportFragmentManager, "rokuDevicesDialogFragment")
                    defaultActivity.showDisconnectedState()
                    // Unlike the Samsung branch, this restores the remote panel: it is re-enabled,
                    // made fully opaque, and the connection-lost overlay is hidden.
                    defaultActivity.binding.apply {
                        clRemote.enableViewTree()
                        clRemote.alpha = 1f
                        ViewVisibility.hide(clConnectionLost)
                    }
                }
            }
        }
    }
}

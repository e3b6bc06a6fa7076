package app.analytics

import android.app.Dialog
import android.view.View

/**
 * Cancel in the confirm-connection dialog: closes that dialog.
 */
class GoToSmartDismissListener(private val helper: DeviceDialogHelper) : View.OnClickListener {
    override fun onClick(v: View?) {
        helper.confirmDialog?.dismissDialogSafely()
    }
}

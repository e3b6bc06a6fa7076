package app.analytics

import android.app.Dialog
import android.view.View

/**
 * OK in the power-off dialog: closes it, then turns the TV off.
 */
class PowerOffConfirmListener(
    private val powerOff: () -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissDialogSafely()
        powerOff()
    }
}

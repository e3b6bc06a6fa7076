package app.analytics

import android.app.Dialog
import android.view.View

/**
 * Confirm in a two-button sheet: closes it, then runs the confirmed action.
 */
class GoToSmartConfirmListener(
    private val onConfirm: View.OnClickListener,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissDialogSafely()
        onConfirm.onClick(v)
    }
}

package app.ui.remote

import android.app.Dialog
import android.view.View
import app.analytics.dismissDialogSafely

/**
 * OK in the "go to smart remote" dialog: closes the dialog, then goes to the smart remote.
 */
class GoToSmartOkListener(
    private val dialog: Dialog,
    private val goToSmart: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissDialogSafely()
        goToSmart()
    }
}

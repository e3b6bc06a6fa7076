package app.analytics

import android.app.Dialog
import android.view.View

/** The confirm button of a dialog: closes it, then runs the confirmed action. */
class DialogConfirmClickListener(
    private val dialog: Dialog,
    private val confirmed: () -> Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        confirmed()
    }
}

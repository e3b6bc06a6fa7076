package app.analytics

import android.app.Dialog
import android.view.View

/**
 * A dialog's cancel button: closes the dialog.
 */
class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissDialogSafely()
    }
}

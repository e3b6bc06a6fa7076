package utils

import android.app.Dialog
import android.view.View

/** The "manage subscription" dialog's open button: closes the dialog, then runs [onOpen]. */
class OpenSubscriptionClickListener(
    private val onOpen: () -> Unit,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        onOpen()
    }
}

package app.analytics

import android.content.DialogInterface

/**
 * Logs the dismissal of the home exit sheet.
 */
class DialogDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        EventUtils.logMessage("ExitDialog_dismiss")
    }
}

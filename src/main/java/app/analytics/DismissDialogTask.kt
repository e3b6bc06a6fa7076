package app.analytics

import android.app.Dialog

/**
 * Closes the rate dialog after the store page was opened for a rating above three.
 */
class DismissDialogTask(private val dialog: Dialog) : Runnable {
    override fun run() {
        if (dialog.isShowing) dialog.dismiss()
    }
}

package app.analytics

import android.app.Dialog

/**
 * Kind 0 (the rate dialog, the only kind): closes the dialog after the thank-you text for a low
 * rating was shown.
 */
class DismissRatingTask(private val dialog: Dialog, private val kind: Int) : Runnable {
    override fun run() {
        if (dialog.isShowing) dialog.dismiss()
    }
}

package utils

import android.app.Dialog
import android.view.View

/** "Not now" in the rate dialog: closes it. */
class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

package app.monetization

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ProgressBar

/**
 * A non-cancelable cover over the current screen while a full-screen ad is fetched (a progress
 * spinner) or about to be shown (a plain colour).
 */
class AdsDialog(activity: Activity) : Dialog(activity) {

    init {
        setCancelable(false)
    }

    override fun show() {
        setContentView(ProgressBar(context))
        super.show()
    }

    /** Covers the whole window in backgroundColor; alpha and gravity leave the window as it is. */
    fun show(alpha: Int, backgroundColor: Int, gravity: Int) {
        window?.setBackgroundDrawable(ColorDrawable(backgroundColor))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.show()
    }
}

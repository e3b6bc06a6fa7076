package app.ui.remote

import android.app.Dialog
import android.view.View
import app.analytics.dismissDialogSafely

/**
 * Kind 1: cancel in the "go to smart remote" dialog, target the dialog, which it closes. Kind 2
 * is the casting device screen's button (CastingDeviceActivity), whose branch belongs to that
 * screen's owner.
 */
class GoToSmartCancelListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as Dialog).dismissDialogSafely()
        }
    }
}

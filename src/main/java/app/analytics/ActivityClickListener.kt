package app.analytics

import android.app.Dialog
import android.view.View

/**
 * Kind 0: a dialog's cancel button, target the dialog, which it closes. Kind 1 is the casting
 * device screen's button (CastingDeviceActivity), whose branch belongs to that screen's owner.
 */
class ActivityClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as Dialog).dismissDialogSafely()
        }
    }
}

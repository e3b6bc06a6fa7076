package app.dialog

import android.content.DialogInterface

/**
 * Closes the permission-rationale dialog without asking again.
 */
class PermissionCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/*
 * Dismisses whichever dialog it is set on, and does nothing when the dialog is null.
 */
package app.dialog

import android.content.DialogInterface

/**
 * Closes the go-to-settings dialog.
 */
class SettingsCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

package app.dialog

import android.content.DialogInterface

/**
 * Runs the given request (e.g. the RECORD_AUDIO launch) when the user allows it.
 */
class AllowPermissionClickListener(private val request: () -> Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        request()
    }
}

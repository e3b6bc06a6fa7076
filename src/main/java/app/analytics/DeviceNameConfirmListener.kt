package app.analytics

import android.app.Dialog
import android.view.View

/**
 * Connect in the device-name dialog: closes it, then connects.
 */
class DeviceNameConfirmListener(
    private val callback: () -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissDialogSafely()
        callback()
    }
}

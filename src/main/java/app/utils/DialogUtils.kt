package app.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.renbeto.universal.tv.remote.all.R

/**
 * Small confirmation dialogs. The callback gets the button that was pressed
 * (DialogInterface.BUTTON_POSITIVE, -1); back or an outside tap closes the dialog without a call.
 */
object DialogUtils {

    fun createSingleButtonDialog(
        activity: Activity,
        positiveCallback: (Int) -> Unit
    ): AlertDialog {
        val listener = DialogInterface.OnClickListener { _, which -> positiveCallback(which) }
        return AlertDialog.Builder(activity)
            .setMessage(R.string.devices_connect_title)
            .setPositiveButton(R.string.dialog_ok, listener)
            .create()
    }
}

/*
 * Extension helpers on AppCompatActivity look up fragments by tag in the support fragment manager,
 * returning null if the lookup throws. They use that lookup to dismiss the devices dialog or reset
 * a text input dialog.
 */
package app.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androiddevices.AndroidDevicesDialogFragment
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.TextInputDialog

fun AppCompatActivity.dismissAndroidDevicesDialog() {
    val dialog = this.findFragmentByTag("androidDevicesDialogFragment") as AndroidDevicesDialogFragment?
    dialog?.apply {
        try {
            // Dismisses only while the dialog is visible and its host activity is neither
            // finishing nor destroyed; any exception from dismiss is swallowed.
            if (this.isVisible && this.activity?.isFinishing == false && this.activity?.isDestroyed == false) {
                this.dismiss()
            }
        } catch (e: Exception) {
        }
    }
}

fun AppCompatActivity.findFragmentByTag(tag: String): Fragment? = try {
    this.supportFragmentManager.findFragmentByTag(tag)
} catch (e: Exception) {
    null
}

fun AppCompatActivity.dismissImeKeyboardFragment() {
    val imeKeyboardFragment = findFragmentByTag("imekeyboardFragmentCopy")

    if (imeKeyboardFragment != null) {
        // Unchecked cast: a fragment of another type under this tag throws ClassCastException.
        val dialog = imeKeyboardFragment as TextInputDialog
        dialog.syncInputState(false)
    }
}

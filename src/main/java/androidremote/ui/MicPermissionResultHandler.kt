/*
 * Handles the answer to the microphone permission request used for voice search. A grant sends the
 * search key to the TV. A denial shows one of two dialogs, chosen by whether Android will still
 * show the permission request. One dialog sends the user to the app settings, and the other offers
 * to ask again through AudioPermissionAction.
 */
package androidremote.ui

import android.Manifest
import android.view.KeyEvent
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dialog.AllowPermissionClickListener
import app.dialog.OpenSettingsClickListener
import app.dialog.PermissionCancelClickListener
import app.dialog.SettingsCancelClickListener
import app.ui.callbacks.AudioPermissionAction
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

internal class MicPermissionResultHandler(private val activity: AndroidRemoteActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            // The search key makes the TV start voice search, which then asks this remote for the
            // microphone. When keys is null, a granted permission starts nothing.
            activity.viewModel2.androidConnectionRepository.keys?.sendKeyCode(KeyEvent.KEYCODE_SEARCH)
        } else {
            // After a denial, shouldShowRequestPermissionRationale returns false once the system
            // will no longer show the request, so only the settings screen can grant it.
            if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                val builder = MaterialAlertDialogBuilder(activity.activity).setTitle("Permission Denied Permanently")
                builder.setMessage("Please allow microphone permission to use voice search from settings")
                builder.setPositiveButton("Go to Settings", OpenSettingsClickListener(activity.activity))
                builder.setNegativeButton("Cancel", SettingsCancelClickListener())
                builder.show()
            } else {
                val builder = MaterialAlertDialogBuilder(activity.activity).setTitle("Permission Required")
                builder.setMessage("Please allow microphone permission to use voice search")
                builder.setPositiveButton("Allow", AllowPermissionClickListener(AudioPermissionAction(activity, 1)))
                builder.setNegativeButton("Cancel", PermissionCancelClickListener())
                builder.show()
            }
        }
    }

}

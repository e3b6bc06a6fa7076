package utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import permissions.isGranted

/**
 * Asks for one [PermissionType] at a time through the activity's launchers, which the activity
 * registers in onCreate. A permission the user has refused for good is sent to the app's system
 * settings page instead. Every request ends with the callback, granted or not.
 */
class PermissionManager(val activity: AppCompatActivity) {

    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var settingsLauncher: ActivityResultLauncher<Intent>? = null

    private var callback: PermissionCallback? = null
    private var type: PermissionType? = null

    fun requestPermission(type: PermissionType, callback: PermissionCallback) {
        this.type = type
        this.callback = callback
        val permissions = type.permissions()
        val launcher = permissionLauncher
        if (launcher == null || permissions.all { activity.isGranted(it) }) {
            onResult()
        } else {
            launcher.launch(permissions)
        }
    }

    /** Result of the runtime request: a refusal with no rationale left opens the settings page. */
    fun onPermissionsResult(result: Map<String, Boolean>) {
        val refusedForGood = result.filterValues { !it }.keys.any {
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        val launcher = settingsLauncher
        if (refusedForGood && launcher != null) {
            launcher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
            )
        } else {
            onResult()
        }
    }

    /** Back from the settings page, or the request is over. */
    fun onResult() {
        type?.let { callback?.onPermissionResult(it) }
    }
}

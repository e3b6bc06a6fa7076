package app.analytics

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import logging.AppLogger

/**
 * Opens the app's page in the system settings, where a refused permission can be granted. With a
 * launcher the result comes back to the activity that registered it; without one the page is just
 * started.
 */
fun launchPermissionSettings(
    activity: Activity,
    launcher: ActivityResultLauncher<Intent>?,
    permissionName: String
) {
    AppLogger.log("open settings for permission $permissionName")
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", activity.packageName, null))
    if (launcher != null) {
        launcher.launch(intent)
    } else {
        activity.startActivity(intent)
    }
}

package settings

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import utils.PermissionManager

/** Back from the app's system settings page: the [PermissionManager] reports its request. */
class SettingsResultHandler(private val manager: PermissionManager) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        manager.onResult()
    }
}

package utils

import androidx.activity.result.ActivityResultCallback

/** Hands the runtime permission result to its [PermissionManager]. */
class PermissionResultHandler(private val manager: PermissionManager) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        manager.onPermissionsResult(result)
    }
}

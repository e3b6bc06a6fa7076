package utils

/** Told when a PermissionManager request of [PermissionType] has an answer, granted or not. */
interface PermissionCallback {
    fun onPermissionResult(type: PermissionType)
}

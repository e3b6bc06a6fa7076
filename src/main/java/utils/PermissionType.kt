package utils

import permissions.locationPermissions
import permissions.mediaPermissions
import permissions.notificationPermissions

/** What a PermissionManager request is for, with the runtime permissions it stands for. */
enum class PermissionType(val permissions: () -> Array<String>) {
    NOTIFICATION(::notificationPermissions),
    STORAGE(::mediaPermissions),
    LOCATION(::locationPermissions)
}

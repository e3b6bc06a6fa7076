/*
 * Stores an already-built device record through the owner's devices DAO, unchanged.
 */
package app.analytics

import app.devices.SavedDevice

internal suspend fun insertRenamedDevice(
    owner: DeviceDialogHelper,
    request: SavedDevice,
) {
    owner.devicesDao.insert(request)
}

/*
 * Saves a device to the database unless a device with the same IP is already stored, then waits
 * one second on the main dispatcher.
 */
package app.analytics

import app.devices.SavedDevice
import app.model.ConnectionType
import app.model.CurveType
import app.model.DeviceCategory
import app.model.DeviceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.AppLogger

suspend fun saveTvCoroutine(
    helper: DeviceDialogHelper,
    deviceModel: DeviceModel,
    deviceNameInput: String,
    tvModelLong: Long?,
    tvModel: String,
    tvCategory: DeviceCategory
) {
    val designDevice2Dao = helper.devicesDao
    // A null device IP is looked up as an empty string.
    val pair = designDevice2Dao.findByIpAddress(deviceModel.deviceIp?:"")
    // An existing record's name wins over the typed name. It is only read here, since insertion
    // happens only when no record was found.
    val tvName = pair?.name ?: deviceNameInput
    AppLogger.tree.debug("TAGshowSaveTvDialog: already saved id=" + tvModelLong)

    // Nothing is inserted for an IP that is already stored, so the same address is never saved
    // twice through this path.
    if (pair == null) {
        designDevice2Dao.insert(
            SavedDevice(
                id = tvModelLong,
                name = tvName ?: deviceNameInput.orEmpty(),
                originalName = deviceNameInput.orEmpty(),
                ipAddress = deviceModel.deviceIp.orEmpty(),
                modelName = tvModel,
                connectionType = ConnectionType.WIFI,
                location = tvCategory,
                tvImageType = CurveType.NORMAL,
                deviceType = deviceModel.deviceType,
                androidDeviceUri = deviceModel.androidDeviceUri
            )
        )
    }
    // The one-second pause runs on Main and keeps the caller suspended until it ends.
    withContext(Dispatchers.Main) {
        delay(1000L)
    }
}

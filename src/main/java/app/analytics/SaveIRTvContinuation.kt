/*
 * Builds an IR-connected TV lounge device record from a row id and a name, inserts it through the
 * helper's DAO, then runs the optional callback once the insert returns.
 */
package app.analytics

import app.devices.SavedDevice
import app.model.ConnectionType
import app.model.CurveType
import app.model.DeviceCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveIRTvDevice(
    dialogUtils: DeviceDialogHelper,
    rowId: Int,
    deviceName: String,
    onSaved: (() -> Unit)?,
) {
    dialogUtils.devicesDao.insert(
        SavedDevice(
            id = if (rowId == -1) null else rowId.toLong(),
            name = deviceName,
            originalName = deviceName,
            ipAddress = "",
            modelName = "",
            connectionType = ConnectionType.IR,
            location = DeviceCategory.TvLounge,
            tvImageType = CurveType.NORMAL,
        ),
    )
    // The callback touches the UI, so it runs on the main thread.
    withContext(Dispatchers.Main) {
        onSaved?.invoke()
    }
}

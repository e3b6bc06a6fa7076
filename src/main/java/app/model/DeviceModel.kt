/*
 * Holds a TV's network details, type and pairing code, and can turn them into a SavedDevice.
 */
package app.model

import app.devices.SavedDevice
import com.connectsdk.device.ConnectableDevice

data class DeviceModel(
    val port: Int = 0,
    val deviceName: String? = null,
    val deviceIp: String? = null,
    val modelName: String? = null,
    val deviceType: DeviceType? = null,
    var isNewAndroidTv: Boolean = false,
    var androidDeviceUri: String? = null,
    val connectableDevice: ConnectableDevice? = null,
    /** The code the TV shows for pairing, where it has one. */
    val pairingCode: String = "",
){
    /**
     * Null strings become empty; connection type and location are fixed to WIFI and Bedroom, and
     * port, connectableDevice, isNewAndroidTv and pairingCode are not carried over.
     */
    fun toUiModel(): SavedDevice {
        return SavedDevice(
            name = deviceName.orEmpty(),
            originalName = deviceName.orEmpty(),
            ipAddress = deviceIp.orEmpty(),
            modelName = modelName.orEmpty(),
            connectionType = ConnectionType.WIFI,
            location = DeviceCategory.Bedroom,
            deviceType = deviceType,
            androidDeviceUri = androidDeviceUri,
        )
    }
}

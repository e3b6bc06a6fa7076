package app.devices

import app.model.DeviceModel
import com.google.gson.Gson

/**
 * connType, location and tvImgType are not carried over.
 */
fun SavedDevice.toDevice(): DeviceModel {
    return DeviceModel(
        deviceName = name,
        deviceIp = ipAddress,
        modelName = modelName,
        deviceType = deviceType,
        androidDeviceUri = androidDeviceUri
    )
}

fun SavedDevice.toJson2(): String = Gson().toJson(this)

// Parses a JSON string back to a SavedDevice
fun String.fromJson(): SavedDevice? {
    // Gson builds the object without running Kotlin defaults, so missing keys leave fields null.
    return Gson().fromJson(this, SavedDevice::class.java)
}

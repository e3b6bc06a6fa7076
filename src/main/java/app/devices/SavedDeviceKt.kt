package app.devices

import app.model.DeviceModel
import com.google.gson.Gson

/**
 * uniqueNum is always 0 and fromProgram always false here. connType, location and tvImgType are
 * not carried over.
 */
fun SavedDevice.toDevice(): DeviceModel {
    return DeviceModel(
        uniqueNum = 0,
        name = name,
        address = ipAdress,
        modelInfo = modelName,
        deviceType = deviceType,
        fromProgram = false,
        androidDeviceUri = androidDeviceUri
    )
}

fun SavedDevice.toJson2(): String = Gson().toJson(this)

// Parses a JSON string back to a SavedDevice
fun String.fromJson(): SavedDevice? {
    // Gson builds the object without running Kotlin defaults, so missing keys leave fields null.
    return Gson().fromJson(this, SavedDevice::class.java)
}

package androidremote

import androiddevices.TvEndpoint
import app.model.DeviceModel
import app.model.DeviceType

/**
 * The device model of an Android TV known by its endpoint (a saved or picked TV's URI): a TV whose
 * service type names the v2 remote speaks the protobuf protocol.
 */
fun TvEndpoint.toDeviceModel(): DeviceModel = DeviceModel(
    port = port,
    deviceName = name,
    deviceIp = uri.host,
    deviceType = DeviceType.ANDROID,
    isNewAndroidTv = isConnected(),
    androidDeviceUri = uri.toString()
)

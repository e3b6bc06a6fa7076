/*
 * Immutable value naming a device by id, IP address and name.
 */
package remote.connection

data class ConnectionDeviceModel(
    val deviceId: String = "",
    val ipAddress: String = "",
    val deviceName: String = ""
)

package remote.connection

/**
 * Every field defaults to an empty string, so a no-argument instance is valid.
 */
data class ConnectionDeviceModel(
    val id: String = "",
    val ipAddress: String = "",
    val name: String = ""
)

package state

/**
 * What the Wi-Fi Direct screen shows: Wi-Fi on, the location (nearby devices) permission, and
 * whether the Wi-Fi Direct group is up.
 */
data class WifiUiState(
    val wifiConnected: Boolean,
    val p2pConnected: Boolean,
    val locationGranted: Boolean
)

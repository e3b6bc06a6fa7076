/*
 * Holds the brands screen's UI state: found devices, loading, no-device and Wi-Fi flags.
 */
package app.brands

import app.model.DeviceModel

data class BrandsActivityState(
    val devicesList: List<DeviceModel> = emptyList(),
    val isLoading: Boolean = true,
    val isNODeviceFound: Boolean = true,
    val isWifiConnected: Boolean = false
)

package app.analytics

import app.model.DeviceModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the TV that a remote is connected to, for the screens that offer to go back to it. A
 * remote sets it when its connection is made and clears it when the connection is dropped or a
 * new one starts.
 */
object AnalyticsSetup {
    val selectedDevice = MutableStateFlow<DeviceModel?>(null)

    val instance: AnalyticsSetup get() = this

    val currentDevice: MutableStateFlow<DeviceModel?> get() = selectedDevice

    fun setCurrent(device: DeviceModel?) {
        selectedDevice.value = device
    }

    fun update(device: DeviceModel?) = setCurrent(device)

    fun setAppName(device: DeviceModel?) = setCurrent(device)

    fun trackConnected(device: DeviceModel?) = setCurrent(device)

    fun clear() = setCurrent(null)

    fun init() = clear()

    fun setup() = clear()

    fun onEventRemoteDisconnect() = clear()
}

/*
 * Extension functions on DeviceModel that pick the remote-control screen for its device type,
 * check whether it is the device currently connected, and map it to a ConnectionDeviceModel. Each
 * device type is checked against a different connection holder: the analytics current device,
 * SamsungConnection, StreamingManager or the passed FireRemoteControl.
 */
package app.model

import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity
import app.analytics.AnalyticsSetup
import app.connection.SamsungConnection
import fire.FireRemoteControl
import remote.connection.ConnectionDeviceModel

/**
 * Types without a dedicated screen, including a null type, fall back to DefaultRemoteActivity.
 */
fun DeviceModel.getRemoteActivityClass(): Class<out BaseNativeBatteryHotspotPermissionActivity> {
    return when (this.deviceType) {
        DeviceType.ANDROID -> AndroidRemoteActivity::class.java
        DeviceType.SAMSUNG -> SamsungRemoteActivity::class.java
        DeviceType.ROKU -> RokuRemoteActivity::class.java
        DeviceType.FIRETV -> FireRemoteActivity::class.java
        else -> DefaultRemoteActivity::class.java
    }
}

fun DeviceModel.isConnectedTo(fireRemoteControl: FireRemoteControl): Boolean {
    val analyticsSetup = AnalyticsSetup.instance
    // When no current device is set, this is null and the Android check yields false.
    val connectedDevice = analyticsSetup.currentDevice.value as DeviceModel?
    val targetDeviceIp = this.deviceIp
    return when (this.deviceType) {
        DeviceType.ANDROID -> connectedDevice?.deviceType == DeviceType.ANDROID && connectedDevice?.deviceIp == targetDeviceIp
        DeviceType.SAMSUNG -> SamsungConnection.isConnected() && targetDeviceIp == SamsungConnection.session?.deviceIp
        DeviceType.ROKU ->
            StreamingManager.isConnected() && StreamingManager.connectedDevice?.ipAddress == targetDeviceIp
        // Fire TV matches on connection state alone; no IP is compared.
        DeviceType.FIRETV -> fireRemoteControl.isConnected()
        else -> {
            val connectedDevice = StreamingManager.connectedDevice
            // Other types compare the streaming device's IP with connectableDevice's IP rather
            // than deviceIp.
            connectedDevice?.isConnected == true && connectedDevice.ipAddress == this.connectableDevice?.ipAddress
        }
    }
}

/**
 * The IP serves as both id and address; a null IP or name becomes an empty string.
 */
fun DeviceModel.toConnectionInfo(): ConnectionDeviceModel {
    return ConnectionDeviceModel(
        deviceId = this.deviceIp.orEmpty(),
        ipAddress = this.deviceIp.orEmpty(),
        deviceName = this.deviceName.orEmpty()
    )
}

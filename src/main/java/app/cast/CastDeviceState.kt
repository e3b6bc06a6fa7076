/*
 * A sealed set of states a Connect SDK cast device can report: idle, ready, disconnected,
 * connection failed, capabilities updated and pairing required. Being sealed lets a when over
 * these states be exhaustive. Every device and error field may be null, but pairingType may not.
 */
package app.cast

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError

sealed class CastDeviceState {
  data object DeviceIdle : CastDeviceState()
  data class DeviceReady(val connectableDevice: ConnectableDevice?) : CastDeviceState()
  data class DeviceDisconnected(val connectableDevice: ConnectableDevice?) : CastDeviceState()
  data class ConnectionFailed(val connectableDevice: ConnectableDevice?, val serviceCommandError: ServiceCommandError?) : CastDeviceState()
  data class CapabilityUpdated(val connectableDevice: ConnectableDevice?, val list: List<String>?, val list2: List<String>?) : CastDeviceState()
  data class PairingRequired(val connectableDevice: ConnectableDevice?, val deviceService: DeviceService?, val pairingType: DeviceService.PairingType) : CastDeviceState()
}

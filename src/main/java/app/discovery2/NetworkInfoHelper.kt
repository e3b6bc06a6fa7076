package app.discovery2

import android.content.Context
import androiddevices.Discoverer
import androiddevices.RemoteEndpoint
import androiddevices.TvEndpoint
import app.model.DeviceModel
import app.model.DeviceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Joins the two searches behind the TV list. Android TVs found over mDNS through listener are kept
 * in devices; every SSDP batch handed to devicesFound is merged onto them, and devicesFlow holds
 * the list the screen shows.
 */
class NetworkInfoHelper(context: Context) {
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val devices = MutableStateFlow<List<DeviceModel>>(emptyList())
    val devicesFlow = MutableStateFlow<List<DeviceModel>>(emptyList())

    /** The pending delayed pass of the last batch. */
    var job: Job? = null

    val listener = object : Discoverer.DiscoveryCallback() {
        override fun onServiceFound(remoteEndpoint: TvEndpoint?) {
            val endpoint = remoteEndpoint ?: return
            val device = DeviceModel(
                port = endpoint.uri.port,
                deviceName = endpoint.name,
                deviceIp = endpoint.uri.host,
                deviceType = DeviceType.ANDROID,
                isNewAndroidTv = endpoint.isConnected(),
                androidDeviceUri = endpoint.uri.toString()
            )
            AppLogger.d("cvbb NetworkInfoHelper android device found $device")
            scope.launch {
                device.deviceIp?.let { DiscoveredDeviceIds.deviceIds.add(it) }
                devices.value = devices.value.filterNot { it.deviceIp == device.deviceIp } + device
                devicesFlow.value = devicesFlow.value.filterNot { it.deviceIp == device.deviceIp } + device
            }
        }

        override fun onServiceLost(remoteEndpoint: TvEndpoint?) {
            val ip = remoteEndpoint?.uri?.host ?: return
            scope.launch {
                DiscoveredDeviceIds.deviceIds.remove(ip)
                devices.value = devices.value.filterNot { it.deviceIp == ip }
                devicesFlow.value = devicesFlow.value.filterNot { it.deviceIp == ip }
            }
        }

        // Another endpoint took over an address already listed; the list keeps one entry per
        // address, so nothing changes.
        override fun onServicesChanged(remoteEndpoint: RemoteEndpoint?) {
        }
    }

    fun devicesFound(devices: List<DeviceModel>) {
        DevicesFoundContinuation(scope, devices, this).process()
    }
}

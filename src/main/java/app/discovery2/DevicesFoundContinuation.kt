/*
 * Merges a batch of discovered devices into the list published through the listener's devicesFlow.
 * Samsung, Roku, Android and Fire TV devices are applied at once, each replacing any entry with
 * the same address. Other types are merged six seconds later in a coroutine stored in
 * listener.job, so each process call cancels the previous pending merge. Addresses of Android
 * devices go into the shared DiscoveredDeviceIds set, which the delayed pass checks.
 */
package app.discovery2

import app.discovery.hasMatchingService
import app.model.DeviceModel
import app.model.DeviceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.AppLogger

class DevicesFoundContinuation(
    val scope: CoroutineScope,
    val devices: List<DeviceModel>,
    val listener: NetworkInfoHelper
) {
    fun process() {
        // The second filter is the exact complement of this one, so every device lands in exactly
        // one list.
        val samsungAndRokuDevices =
            devices.filter { it.deviceType == DeviceType.SAMSUNG || it.deviceType == DeviceType.ROKU || it.deviceType == DeviceType.ANDROID || it.deviceType == DeviceType.FIRETV }
                .toMutableList()
        val otherDevices =
            devices.filter { it.deviceType != DeviceType.SAMSUNG && it.deviceType != DeviceType.ROKU && it.deviceType != DeviceType.ANDROID && it.deviceType != DeviceType.FIRETV }
        var discoverDevices = listener.devices.value.toMutableList()
        AppLogger.d("cvbb AllDevicesdiscoveries devices found ${discoverDevices}")
        AppLogger.d("cvbb AllDevicesdiscoveries total devices found ${devices}")
        AppLogger.d("cvbb samsungAndRokuDevices total devices found ${samsungAndRokuDevices}")
        AppLogger.d("cvbb otherDevices total devices found ${otherDevices}")

        for (device in samsungAndRokuDevices) {
            // A device whose address is null matches an entry whose address is also null.
            val lastDevice = discoverDevices.find { it.deviceIp == device.deviceIp }
            lastDevice?.let {
                AppLogger.d("cvbb AllDevicesdiscoveries remving lastDevice ${lastDevice}")
                discoverDevices.remove(lastDevice)
            }
            AppLogger.d("cvbb adding other device $device")
            discoverDevices.add(device)
            // Recording the address lets the delayed pass skip any entry at this address.
            if (device.deviceType == DeviceType.ANDROID) {
                device.deviceIp?.let {
                    DiscoveredDeviceIds.deviceIds.add(it)
                }
            }
        }
        // Publishing copies keeps later edits to these lists out of the flow.
        listener.devicesFlow.value = discoverDevices.map { it.copy() }
        AppLogger.d("cvbb AllDevicesdiscoveries _devicesListFlow${listener.devicesFlow.value}")
        // This cancel runs even when there are no other types, so any batch drops an earlier
        // pending merge.
        listener.job?.cancel()
        if (otherDevices.isNotEmpty()) {
            listener.job = scope.launch {
                // Delay is cancellable, so a newer call that cancels the job here means nothing is
                // published.
                delay(6000)
                // The list is read again after the delay. The base is the published list, so the
                // TVs published above stay.
                val allDevices = listener.devicesFlow.value.toMutableList()
                for (device in otherDevices) {
                    ensureActive()
                    val lastDevice = allDevices.find { it.deviceIp == device.deviceIp }
                    // Replace unless the address belongs to a known Android device or the new one offers DIAL
                    if (lastDevice?.deviceIp !in DiscoveredDeviceIds.deviceIds) {
                        // When no entry matches, lastDevice is null, null is not in the set, and
                        // the device is added unless it offers DIAL; a DIAL device is skipped in
                        // both cases.
                        val dialService = device.connectableDevice?.hasMatchingService("dial")
                        if (dialService != true) {
                            AppLogger.d("cvbb AllDevicesdiscoveries lastDevice hanlder remove $lastDevice")
                            AppLogger.d("cvbb AllDevicesdiscoveries lastDevice hanlder add $device")
                            lastDevice?.let {
                                allDevices.remove(lastDevice)
                            }
                            allDevices.add(device)
                            continue
                        }
                    }
                    AppLogger.d("cvbb AllDevicesdiscoveries lastDevice hanlder continye $lastDevice")
                }
                // This replaces the whole published list with the merged copies.
                listener.devicesFlow.value = allDevices.map { it.copy() }
                AppLogger.d("cvbb AllDevicesdiscoveries devices found ${allDevices}")
            }
        }
    }
}

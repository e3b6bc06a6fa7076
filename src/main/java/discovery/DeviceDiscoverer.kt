package discovery

import android.content.Context
import app.discovery.matchesDeviceInfo
import app.model.DeviceModel
import app.model.DeviceType
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * The cast-device search: listens to the shared DiscoveryManager and publishes every device it
 * holds as a DeviceModel. Each add, update, remove or failure rebuilds the whole list.
 */
class DeviceDiscoverer(val context: Context) : DiscoveryManagerListener {

    /** Emissions run on the main thread, so collectors receive them there. */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val devicesFlow = MutableStateFlow<List<DeviceModel>>(emptyList())
    val devices: StateFlow<List<DeviceModel>> = devicesFlow.asStateFlow()

    /**
     * Publishes the devices the manager already knows; later changes arrive through the listener.
     * It goes through scope, so it follows a DiscoveryRestartCoroutine launched before it.
     */
    fun startDiscovery() {
        AppLogger.i("cvrr start cast Device Discovery")
        scope.launch { publish() }
    }

    private fun publish() {
        devicesFlow.value = DiscoveryManager.getInstanceOrMake(context).availableDevices
            .map { device ->
                val type = when {
                    device.matchesDeviceInfo("Samsung") -> DeviceType.SAMSUNG
                    device.matchesDeviceInfo("android") -> DeviceType.ANDROID
                    device.matchesDeviceInfo("Fire") -> DeviceType.FIRETV
                    device.matchesDeviceInfo("roku") -> DeviceType.ROKU
                    else -> DeviceType.OTHER
                }
                DeviceModel(
                    deviceName = device.friendlyName,
                    deviceIp = device.ipAddress,
                    modelName = device.modelName,
                    deviceType = type,
                    connectableDevice = device
                )
            }
            .distinctBy { Pair(it.deviceName, it.deviceIp) }
    }

    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        AppLogger.i("cvbb cast onDeviceAdded = ${device?.friendlyName}")
        publish()
    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
        publish()
    }

    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        AppLogger.i("cvbb cast onDeviceRemoved = ${device?.friendlyName}")
        publish()
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
        publish()
    }
}

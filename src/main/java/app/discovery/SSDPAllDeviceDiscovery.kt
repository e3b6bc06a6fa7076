/*
 * Publishes a StateFlow of TVs found by the Connect SDK discovery manager, filtered by the
 * selected DiscoveryType. Construction starts discovery for all types and registers this object as
 * listener. Each callback rebuilds the whole list on an IO coroutine and cancels any rebuild still
 * running. Devices are classified by brand strings and service names, Android ones get an endpoint
 * URI, and the deduplicated list is emitted on the main thread.
 */
package app.discovery

import android.util.Log
import android.content.Context
import androiddevices.TvEndpoint
import app.brands.DiscoveryType
import app.brands.isAnyOf
import app.discovery2.DiscoveredDeviceIds
import app.model.DeviceModel
import app.model.DeviceType
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.AndroidService
import com.connectsdk.service.NewAndroidService
import com.connectsdk.service.command.ServiceCommandError
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.InetAddress
import javax.inject.Inject
import logging.AppLogger

class SsdpAllDeviceDiscovery @Inject constructor(
    @ApplicationContext private val context: Context
) : DiscoveryManagerListener {

    /**
     * Lists are built on the IO scope, while emissions run on the main thread so collectors
     * receive them there.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds the latest rebuilt list; it starts empty and is reset to empty by stopDiscovery.
     */
    private val devicesFlow = MutableStateFlow<List<DeviceModel>>(emptyList())
    val devicesState = devicesFlow.asStateFlow()
    /**
     * Read by each rebuild on an IO thread; a change made through startDiscovery only takes effect
     * at the next listener callback.
     */
    private var discoveryType: DiscoveryType = DiscoveryType.ALL
    private var observeJob: Job? = null

    init {
        AppLogger.d("cvrr SSDPAllDeviceDiscovery started")
        startDiscovery(discoveryType, true)
    }

    private fun observeDevices() {
        observeJob?.cancel()
        // Always built from the manager's full availableDevices, not from the callback's device,
        // so the result does not depend on which callback triggered it.
        observeJob = ioScope.launch {
            val manager = DiscoveryManager.getInstanceOrMake(context)
            val devices = manager.availableDevices
            val newList = devices.mapNotNull { device ->
                Log.d(
                    "cvrrr",
                    "Device is ${device.friendlyName}, ${device.connectedServiceNames} ${device.ipAddress}\"\n"
                )
                // Branches are tried in order and the first match wins, so a device matching both
                // Samsung and android is SAMSUNG; a null type drops the device through the elvis
                // return below.
                val type = when {
                    // Addresses already in DiscoveredDeviceIds are skipped before any brand check.
                    device.ipAddress in DiscoveredDeviceIds.deviceIds -> null
                    device.matchesDeviceInfo("Samsung") && discoveryType.isAnyOf(
                        DiscoveryType.ALL,
                        DiscoveryType.Samsung
                    ) -> DeviceType.SAMSUNG
                    device.matchesDeviceInfo("android") && discoveryType.isAnyOf(
                        DiscoveryType.ALL,
                        DiscoveryType.Android
                    ) -> {
                        // Renames the shared ConnectableDevice itself; the check stops later
                        // rebuilds from adding the suffix again, so "Den" becomes "Den (Android)"
                        // once.
                        if (!device.friendlyName.contains(" (Android)", ignoreCase = true)) {
                            device.friendlyName = "${device.friendlyName} (Android)"
                        }
                        Log.d("cvrr", "Android device =${device}")
                        DeviceType.ANDROID
                    }
                    // FIRETV needs both a Dial service and Fire in the device info, and
                    // ALL_EXCEPT_SAM_ANDR is accepted here too.
                    device.hasMatchingService("Dial") && device.matchesDeviceInfo("Fire") && discoveryType.isAnyOf(
                        DiscoveryType.ALL,
                        DiscoveryType.ALL_EXCEPT_SAM_ANDR,
                        DiscoveryType.Fire
                    ) -> DeviceType.FIRETV
                    // Because && binds tighter than ||, any remaining device with a Dial service
                    // is dropped whatever the type, and a Fire match without Dial is dropped only
                    // under ALL or Fire.
                    device.hasMatchingService("Dial") || device.matchesDeviceInfo("fire") && discoveryType.isAnyOf(
                        DiscoveryType.ALL,
                        DiscoveryType.Fire
                    ) -> null
                    device.matchesDeviceInfo("roku") && discoveryType.isAnyOf(
                        DiscoveryType.ALL,
                        DiscoveryType.Roku
                    ) -> DeviceType.ROKU
                    // Anything left without a Dial service becomes OTHER under ALL or
                    // ALL_EXCEPT_SAM_ANDR; the single-brand types drop it.
                    discoveryType.isAnyOf(
                        DiscoveryType.ALL_EXCEPT_SAM_ANDR,
                        DiscoveryType.ALL
                    ) && !device.hasMatchingService("Dial") -> {
                        device.friendlyName
                        DeviceType.OTHER
                    }
                    else -> null
                } ?: return@mapNotNull null

                DeviceModel(
                    port = 8080,
                    deviceName = device.friendlyName,
                    deviceIp = device.ipAddress,
                    modelName = device.modelName,
                    deviceType = type,
                    isNewAndroidTv = false,
                    connectableDevice = device
                ).apply {
                    if (deviceType == DeviceType.ANDROID) {
                        // Takes the first service filter equal to the AndroidService or
                        // NewAndroidService discovery filter; with none, the empty fallback skips
                        // the endpoint.
                        val serviceFilter = device.services.map {
                            it.serviceDescription.serviceFilter
                        }.find {
                            it == (AndroidService.discoveryFilter().serviceFilter)
                                    || (it == (NewAndroidService.discoveryFilter().serviceFilter))
                        } ?: ""
                        if (serviceFilter.isNotEmpty()) {
                            // getByName parses the device's IP string; the endpoint uses fixed
                            // port 6465 and the matched filter as its service type.
                            val endpoint = TvEndpoint(
                                inetAddress = InetAddress.getByName(device.ipAddress),
                                port = 6465,
                                serviceType = serviceFilter,
                                serviceName = device.friendlyName
                            )
                            // True only when the matched filter contains _androidtvremote2,
                            // ignoring case.
                            isNewAndroidTv = serviceFilter.contains("_androidtvremote2", true)
                            androidDeviceUri = endpoint.uri.toString()
                        }
                    }
                }
            }
                .distinctBy { Pair(it.deviceName, it.deviceIp) }
                .filterNot {
                    // Roku devices that also expose a service matching dial are removed after
                    // classification.
                    it.deviceType == DeviceType.ROKU && it.connectableDevice?.hasMatchingService("dial") == true
                }
            AppLogger.d("cvbb SSDPAllDeviceDiscovery devices = $newList")
            // Emitted inside the rebuild job, so a rebuild cancelled by a newer one emits nothing.
            withContext(Dispatchers.Main) {
                devicesFlow.emit(newList.toMutableList())
            }
        }
    }


    /**
     * Stores the type before registering the listener, so the next rebuild filters by it;
     * restartDiscovery true first restarts the manager's discovery.
     */
    fun startDiscovery(
        discoveryType: DiscoveryType,
        restartDiscovery: Boolean = false
    ) {
        this.discoveryType = discoveryType
        if (restartDiscovery) {
            DiscoveryManager.getInstanceOrMake(context).restartDiscovery()
        }
        AppLogger.i("cvrr start Device Discovery")
        DiscoveryManager.getInstanceOrMake(context).addListener(this@SsdpAllDeviceDiscovery)
    }

    /**
     * Cancels any running rebuild, clears the list on the main thread and unregisters this
     * listener; only startDiscovery registers it again.
     */
    fun stopDiscovery() {
        observeJob?.cancel()
        mainScope.launch {
            devicesFlow.emit(mutableListOf())
        }
        if (DiscoveryManager.getInstanceOrMake(context) != null)
            DiscoveryManager.getInstanceOrMake(context).removeListener(this@SsdpAllDeviceDiscovery)
        AppLogger.i("cvrr Stop Device Discovery")
    }

    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        AppLogger.i("cvbb onDeviceAdded = ${device?.friendlyName}")
        AppLogger.i("cvbb onDeviceAdded services = ${device?.connectedServiceNames}")
        device?.services?.forEach {
            AppLogger.i("cvbb onDeviceAdded services = ${it.serviceName}")
        }
        observeDevices()
    }

    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        AppLogger.i("cvbb onDeviceRemoved = ${device?.friendlyName}")
        observeDevices()
    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
        AppLogger.i("cvbb  onDeviceUpdated = ${device?.friendlyName}")
        AppLogger.i("cvbb onDeviceUpdated services = ${device?.connectedServiceNames}")
        device?.services?.forEach {
            AppLogger.i("cvbb onDeviceUpdated services = ${it.serviceName}")
        }
        observeDevices()
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
        observeDevices()
    }
}

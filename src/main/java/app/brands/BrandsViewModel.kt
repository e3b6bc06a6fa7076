/*
 * Runs device discovery for the brands screen and publishes the results as BrandsActivityState
 * through uiState. The UI drives it through onEvent, which sets discoveryType and starts, stops or
 * restarts discovery. Found devices reach uiState through NetworkInfoHelper.devicesFlow. SSDP
 * results are pushed into that helper with devicesFound, and Android discovery gets the helper's
 * listener, so both feed the same list. The three Job fields hold the launched work so
 * stopAllDiscoveries can cancel it.
 */
package app.brands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androiddevices.Discoverer
import androiddevices.startDiscovery
import app.discovery.SsdpAllDeviceDiscovery
import app.discovery2.NetworkInfoHelper
import logging.AppLogger
import app.p2p.WifiP2pHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BrandsViewModel @Inject constructor(
    val mDiscoverer: Discoverer,
    val ssdpAllDeviceDiscovery: SsdpAllDeviceDiscovery,
    val allDiscoveriesListener: NetworkInfoHelper,
    wifiP2pHelper: WifiP2pHelper
) : ViewModel() {
    init {
        Channel<BrandsEvent>().receiveAsFlow()
    }
    private val _uiState = MutableStateFlow(BrandsActivityState())
    private var androidDiscoveryJob: Job? = null
    private var otherDiscoveriesJob: Job? = null
    private var startDiscoveriesJob: Job? = null
    val uiState: StateFlow<BrandsActivityState> = _uiState.asStateFlow()
    /**
     * Collected eagerly, so it holds false until WifiP2pHelper.connected emits.
     */
    val wifiConnectedState =
        wifiP2pHelper.connected.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Read only when the start coroutine runs, so an InitDiscovery sent before that coroutine runs
     * still takes effect.
     */
    var discoveryType: DiscoveryType= DiscoveryType.ALL

    init {
        // Collection starts eagerly in viewModelScope. Each emission replaces devicesList in
        // uiState.
        allDiscoveriesListener.devicesFlow
            .onEach { devices ->
                AppLogger.log("cvrr devicesListState = $devices")
                if (uiState.value.devicesList.isNotEmpty() && uiState.value.isWifiConnected && devices.isEmpty()) {
                } else if (devices.isEmpty()) {

                }
                _uiState.update { it.copy(devicesList = devices) }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        // Forwards each SSDP device list into the helper, so SSDP devices reach devicesFlow and
        // from there uiState.
        viewModelScope.launch {
            ssdpAllDeviceDiscovery.devicesState
                .onEach { ssdpAllDeviceDiscovery.devicesState }
                .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
                .collectLatest { devices ->
                    AppLogger.log("cvbb SSDPAllDeviceDiscovery devices notified to viewmodel = $devices")
                    allDiscoveriesListener.devicesFound(
                        devices
                    )
                }
        }


    }

    override fun onCleared() {
        stopAllDiscoveries()
    }

    fun onEvent(event: BrandsEvent) {
        when (event) {
            is BrandsEvent.InitDiscovery -> discoveryType = event.discoveryType
            is BrandsEvent.OnConnectivityChange -> {
                // A connected change starts discovery at once, without the delay. A disconnected
                // change stops discovery and empties the device list.
                _uiState.update { it -> it.copy(isWifiConnected = event.isConnected) }
                // Restart to reinitialize the search if connected only.
                if (event.isConnected) startAllDiscoveries(false)
                else stopAllDiscoveries()
            }

            is BrandsEvent.RestartDiscovery -> {
                // Stops first, so old jobs are cancelled and the list is emptied. Then it starts
                // again with the 1400 ms delay.
                viewModelScope.launch {
                    stopAllDiscoveries()
                    startAllDiscoveries(true)
                }
            }

            is BrandsEvent.StartDiscovery -> startAllDiscoveries(false)
            is BrandsEvent.StopDiscovery -> stopAllDiscoveries()
            is BrandsEvent.StartStopConnectionTimoutJob -> {}
            is BrandsEvent.Connect -> {}
        }
    }

    /**
     * The state always shows loading and clears isNODeviceFound, whatever the argument. The
     * argument only chooses the 1400 ms delay and is passed on to SSDP discovery.
     */
    fun startAllDiscoveries(isLoading: Boolean) {
        _uiState.update { it ->
            AppLogger.log("is loading true startAllDiscoveries")
            it.copy(isLoading = true, isNODeviceFound = false)
        }
        startDiscoveriesJob = viewModelScope.launch {
            if (isLoading) delay(1400)
            // Android discovery runs for Android and ALL. SSDP runs for every type except Android,
            // so ALL runs both.
            if (discoveryType == DiscoveryType.Android || discoveryType == DiscoveryType.ALL) {
                AppLogger.tag("brandsViewModel")
                AppLogger.log("startAndroidDiscovery")
                // Cancels the previous job before relaunching, so only one Android discovery job
                // is tracked at a time.
                androidDiscoveryJob?.cancel()
                androidDiscoveryJob = viewModelScope.launch {
                    mDiscoverer.startDiscovery(allDiscoveriesListener.listener)
                }
            }
            // start SSDP only if specified discovery type is not only Android
            if (discoveryType != DiscoveryType.Android) {
                // Stops any running SSDP search before launching a new one.
                otherDiscoveriesJob?.cancel()
                ssdpAllDeviceDiscovery.stopDiscovery()
                otherDiscoveriesJob = viewModelScope.launch {
                    ssdpAllDeviceDiscovery.startDiscovery(discoveryType, isLoading)
                }
            }
        }
    }

    fun stopAllDiscoveries() {
        _uiState.update { it ->
            AppLogger.log("is loading false stopAllDiscoveries")
            it.copy(
                devicesList = emptyList(),
                isLoading = false
            )
        }
        // Also empties the helper's own device list, not just the copy in uiState.
        allDiscoveriesListener.devices.value = emptyList()
// Stop Android TV devices discovery
        mDiscoverer.stop()
        androidDiscoveryJob?.cancel()
// Stop SSDP discovery
        ssdpAllDeviceDiscovery.stopDiscovery()
        otherDiscoveriesJob?.cancel()
        // The discovery jobs are launched in viewModelScope, not inside this job, so they are
        // cancelled one by one above. Cancelling this job also drops a start that is still waiting
        // out its delay.
        startDiscoveriesJob?.cancel()
    }
}

package app.casting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androiddevices.Discoverer
import app.brands.BrandsActivityState
import app.brands.BrandsEvent
import app.model.DeviceModel
import app.p2p.WifiP2pHelper
import com.connectsdk.discovery.DiscoveryManager
import dagger.hilt.android.lifecycle.HiltViewModel
import discovery.DeviceDiscoverer
import discovery.DiscoveryRestartCoroutine
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * ViewModel handling device discovery for casting.
 * Responsibilities:
 * 1. Device discovery orchestration with timeout control
 * 2. State management for:
 *    - Discovery status (loading/no device found)
 *    - Available devices list
 *    - Wi-Fi connectivity state
 */
@HiltViewModel
class CastingViewModel @Inject constructor(
    mDiscoverer: Discoverer,
    private val allDiscoverer: DeviceDiscoverer,
    wifiP2pHelper: WifiP2pHelper,
) : ViewModel() {

    private val _state = MutableStateFlow(BrandsActivityState())
    /**
     * At most one timeout is pending; every start cancels the one before it.
     */
    private var timeoutJob: Job? = null

    /**
     * Exposed state flow of Wi-Fi connectivity status from the helper.
     * Automatically reflects changes in real-time.
     */
    val wifiP2pEnabled = wifiP2pHelper.connected.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    val state = _state.asStateFlow()

    /**
     * Exposed flow of available devices from the AllDiscoverer.
     * Starts the discovery timeout when the list becomes empty and cancels it when devices appear.
     */
    val devices: StateFlow<List<DeviceModel>> = allDiscoverer.devices.onEach { devicesList ->
        // Handle connection timeout logic based on current state and device presence
        if (_state.value.devicesList.isNotEmpty() && _state.value.isWifiConnected && devicesList.isEmpty()) {
            // _state still holds the previous list here, so this fires only when a non-empty list
            // drops to empty while Wi-Fi is on. For example, 2 devices dropping to 0 opens a new
            // 10 s window.
            startDeviceTimeout()
        } else if (devicesList.isNotEmpty()) {
            // Any device appearing cancels the timeout, so "no device found" is never shown while
            // the list has entries.
            timeoutJob?.cancel()
        }
        // This must run after the check above, which compares the new list against the old one.
        _state.update { it.copy(devicesList = devicesList) }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    override fun onCleared() {
        stopAllDiscoveries()
        super.onCleared()
    }

    fun onEvent(event: BrandsEvent) {
        when (event) {


            is BrandsEvent.OnConnectivityChange -> {
                _state.update {
                    it.copy(isWifiConnected = event.isConnected)
                }

                // The Wi-Fi flag is stored before discovery starts, so a timeout that ends later
                // reads the current connectivity.
                if (event.isConnected) {
                    startAllDiscoveries()
                } else {
                    stopAllDiscoveries()
                }
            }

            BrandsEvent.RestartDiscovery -> {
                // Stopping first clears the list and cancels the timeout, so the restart begins
                // from an empty, loading state.
                stopAllDiscoveries()
                startAllDiscoveries()
            }

            BrandsEvent.StartDiscovery -> {
                startAllDiscoveries()
            }

            BrandsEvent.StopDiscovery -> {
                stopAllDiscoveries()
            }

            is BrandsEvent.InitDiscovery -> {
            }

            is BrandsEvent.StartStopConnectionTimoutJob -> {

            }

            // Sent only by the remotes' devices picker, whose host connects the device.
            is BrandsEvent.Connect -> {
            }
        }
    }

    /**
     * Initiates device discovery across multiple providers.
     * @param delayStart Optional delay before starting the discovers
     */
    private fun startAllDiscoveries(delayStart: Boolean = false) {
        AppLogger.tree.log("is loading true startAllDiscoveries")
        _state.update {
            it.copy(
                isLoading = true,
                isNODeviceFound = false
            )
        }
        viewModelScope.launch {
            // With delayStart, both the timeout and the providers start 1.4 s later.
            if (delayStart) delay(1400L)
            // The timeout starts before the providers, so the 10 s window covers the whole search.
            startDeviceTimeout()
            //----------------DEVICE DISCOVERY----------------//
            allDiscoverer.scope.launch(block = DiscoveryRestartCoroutine(allDiscoverer))
            val mContext = allDiscoverer.context
            DiscoveryManager.getInstanceOrMake( mContext).restartDiscovery()
            DiscoveryManager.getInstanceOrMake( mContext).addListener(allDiscoverer)
            allDiscoverer.startDiscovery()
        }
    }

    /**
     * Device Discovery timeout:
     * Initiates a 10-second timeout for device discovery that terminates the search
     * and updates the UI state if no devices are found during the timeout period.
     */
    private fun startDeviceTimeout() {
        // updating status to loading
        AppLogger.tree.log("is loading true startDeviceTimeoutJob")
        _state.update {
            it.copy(isLoading = true, isNODeviceFound = false)
        }
        // Cancel any existing timeout job and schedule new one
        timeoutJob?.cancel()
        timeoutJob = viewModelScope.launch {
            // 10_000 ms is the full discovery window.
            delay(10_000L) // 10-second discovery window
            // Check termination conditions: no devices found, job still active and Wi-Fi connected
            if (devices.value.isEmpty() && isActive && _state.value.isWifiConnected) {
                // This cancels timeoutJob, which is this same job, but the lines below still run
                // because they never suspend.
                stopAllDiscoveries()
                // Update UI state for device not found error
                AppLogger.tree.log("is loading false startDeviceTimeoutJobtimeout")
                _state.update {
                    // The no-device result is set only when the list is still empty and Wi-Fi is
                    // on; with Wi-Fi off the state is left as is.
                    it.copy(isLoading = false, isNODeviceFound = true)
                }
                AppLogger.tree.log("could not find any device")
            }
        }
    }

    /**
     * Stops all active discovery processes and cleans up resources
     * Clears device list and resets loading state
     */
    private fun stopAllDiscoveries() {
        AppLogger.tree.log("is loading false stopAllDiscoveries")
        // Only the copy of the list in state is emptied; devices keeps whatever allDiscoverer last
        // emitted.
        _state.update { it.copy(devicesList = emptyList(), isLoading = false) }
        timeoutJob?.cancel()  //canceling the job of time out of discovering

        val mContext = allDiscoverer.context
        DiscoveryManager.getInstanceOrMake(mContext)?.removeListener(allDiscoverer)
    }
}

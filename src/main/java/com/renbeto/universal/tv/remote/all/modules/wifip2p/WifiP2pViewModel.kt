/*
 * Holds a screen's Wi-Fi state in one mutable flow and exposes it read-only. From init, the
 * helper's connected flow is copied into p2pConnected. Each incoming WifiP2pEvent is logged and
 * written into wifiConnected or locationGranted. The helper's event flow passes straight through
 * to observers.
 */
package com.renbeto.universal.tv.remote.all.modules.wifip2p

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.AppLogger
import app.p2p.WifiP2pHelper
import state.WifiUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class WifiP2pViewModel @Inject constructor(
    wifiP2pHelper: WifiP2pHelper
) : ViewModel() {

    private val state = MutableStateFlow(
        WifiUiState(
            wifiConnected = false,
            p2pConnected = false,
            locationGranted = false
        )
    )

    val uiState = state.asStateFlow()
    val events = wifiP2pHelper.eventFlow

    init {
        // With Eagerly, collection starts at once in viewModelScope, so onEach runs for every
        // emission until the ViewModel is cleared; the returned StateFlow is discarded.
        wifiP2pHelper.connected.onEach { connected ->
            state.update { it.copy(p2pConnected = connected) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    fun onWifiP2pEvent(wifiP2PEvents: WifiP2pEvent) {

        AppLogger.log("Wifip2pEvent = $wifiP2PEvents")

        // Three event kinds write the same locationGranted field, so the last one wins: a granted
        // permission followed by LocationSettingsUpdated(false) leaves it false.
        when (wifiP2PEvents) {

            is WifiP2pEvent.LocPermissionsUpdated -> {
                state.update { it.copy(locationGranted = wifiP2PEvents.isGranted) }
            }

            // Both launchers ask for the same location (nearby devices) permission.
            is WifiP2pEvent.WifiPermissionUpdated -> {
                state.update { it.copy(locationGranted = wifiP2PEvents.isGranted) }
            }

            is WifiP2pEvent.LocationSettingsUpdated -> {
                state.update { it.copy(locationGranted = wifiP2PEvents.isGranted) }
            }

            is WifiP2pEvent.WifiStatusUpdated -> {
                state.update { it.copy(wifiConnected = wifiP2PEvents.isConnected) }
            }
        }
    }
}

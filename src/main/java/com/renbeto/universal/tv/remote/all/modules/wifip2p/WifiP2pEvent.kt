/*
 * Sealed set of status updates for location permission, Wi-Fi connection, Wi-Fi permission and
 * location settings, each holding one boolean.
 */
package com.renbeto.universal.tv.remote.all.modules.wifip2p

sealed class WifiP2pEvent {

    data class LocPermissionsUpdated(val isGranted: Boolean) : WifiP2pEvent()
    data class WifiStatusUpdated(val isConnected: Boolean) : WifiP2pEvent()
    data class WifiPermissionUpdated(val isGranted: Boolean) : WifiP2pEvent()
    data class LocationSettingsUpdated(val isGranted: Boolean) : WifiP2pEvent()
}

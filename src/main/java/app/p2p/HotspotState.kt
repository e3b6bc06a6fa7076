/*
 * Outcome events that HotspotCallback emits through WifiP2pHelper's event flow.
 */
package app.p2p

sealed interface HotspotState {
    data object HotspotSuccess : HotspotState
    data object HotspotFailed : HotspotState
}

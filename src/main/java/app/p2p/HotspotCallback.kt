/*
 * Receives the outcome of a WifiP2pManager request and reports it to WifiP2pHelper: success sets
 * its P2P flag true and emits HotspotSuccess, while failure sets it false and emits HotspotFailed.
 */
package app.p2p

import android.net.wifi.p2p.WifiP2pManager
import timber.log.Timber
import kotlinx.coroutines.launch

class HotspotCallback(val helper: WifiP2pHelper) : WifiP2pManager.ActionListener {
    override fun onSuccess() {
        // emit suspends, so it runs in a launched coroutine, and the flag set below may change
        // before the event is delivered.
        helper.appScope.launch {
            helper.eventChannel.emit(HotspotState.HotspotSuccess)
        }
        helper.setP2pConnected(true)
        Timber.i("cvrr successfully created hotspot")
    }

    override fun onFailure(reason: Int) {
        helper.setP2pConnected(false)
        helper.appScope.launch {
            helper.eventChannel.emit(HotspotState.HotspotFailed)
        }
        Timber.i("cvrr failure =$reason")
    }
}

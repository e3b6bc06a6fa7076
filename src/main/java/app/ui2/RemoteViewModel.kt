package app.ui2

import androidx.lifecycle.ViewModel
import app.model.DeviceModel
import app.p2p.WifiP2pHelper
import kotlinx.coroutines.flow.StateFlow

/**
 * The state the remote screens share: whether the phone has a network to reach a TV on, and the
 * TV the remote is working with.
 */
open class RemoteViewModel(wifiP2pHelper: WifiP2pHelper) : ViewModel() {
    /** True while the phone has a network or a Wi-Fi P2P link. */
    val internetAvailable: StateFlow<Boolean> = wifiP2pHelper.connected

    var device: DeviceModel? = null

    /** A TV can only be reached again while there is a network. */
    fun canReconnect(): Boolean = internetAvailable.value
}

package viewmodels

import androidx.lifecycle.ViewModel
import app.p2p.WifiP2pHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/** Whether the phone is on a network (Wi-Fi or its own P2P group) that can reach a TV. */
@HiltViewModel
class ConnectionViewModel @Inject constructor(wifiP2pHelper: WifiP2pHelper) : ViewModel() {
    val isConnected: StateFlow<Boolean> = wifiP2pHelper.connected
}

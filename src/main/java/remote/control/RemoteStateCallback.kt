package remote.control

import kotlinx.coroutines.flow.StateFlow

/**
 * Told by [RemoteController] each time a bound service hands it a new connection-state flow.
 */
interface RemoteStateCallback {
    fun onDeviceChanged(flow: StateFlow<*>)
}

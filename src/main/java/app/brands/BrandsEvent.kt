package app.brands

import app.model.DeviceModel

/**
 * Inputs to BrandsViewModel.onEvent; InitDiscovery only sets the type used by later starts.
 */
sealed class BrandsEvent {
    data class StartStopConnectionTimoutJob(val isForStart: Boolean = false) : BrandsEvent()
    data class InitDiscovery(val discoveryType: DiscoveryType = DiscoveryType.ALL) : BrandsEvent()
    data object StartDiscovery : BrandsEvent()
    data object RestartDiscovery : BrandsEvent()
    data object StopDiscovery : BrandsEvent()
    data class OnConnectivityChange(val isConnected: Boolean) : BrandsEvent()

    /** A device picked in the devices picker, with the code to pair it with. */
    data class Connect(val device: DeviceModel, val pairingCode: String) : BrandsEvent()
}

/**
 * Device types whose TVs pair with their own code rather than one the app makes up; none of the
 * types this app connects to does.
 */
val BRANDS_CONNECT_STATUS_LIMITATION: Map<String?, Boolean> = emptyMap()

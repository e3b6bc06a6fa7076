package app.brands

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
}

package discovery

import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the discoverer's scope before the manager restarts: the list is emptied, so a restarted
 * search starts from no devices.
 */
class DiscoveryRestartCoroutine(private val discoverer: DeviceDiscoverer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        discoverer.devicesFlow.emit(emptyList())
    }
}

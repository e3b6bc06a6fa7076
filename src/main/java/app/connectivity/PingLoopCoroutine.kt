package app.connectivity

import app.network.NetworkChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Every intervalSeconds, refreshes internetState from the checker (without one, the last seeded
 * value stands) and publishes the result as pingState. Runs until its scope is cancelled.
 */
class PingLoopCoroutine(
    private val intervalSeconds: Int,
    private val checker: NetworkChecker?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            checker?.let { internetState.value = it.hasInternetCapability() }
            pingState.value = internetState.value
            delay(intervalSeconds * 1000L)
        }
    }
}

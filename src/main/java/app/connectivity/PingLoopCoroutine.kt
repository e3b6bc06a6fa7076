package app.connectivity

import com.renbeto.universal.tv.remote.all.RemoteApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * Every intervalSeconds, refreshes internetState from the app's own internet check (RemoteApp's
 * NetworkChecker) and publishes the result as pingState. Runs until its scope is cancelled. The
 * continuation is the suspend lambda's own, null when launched.
 */
class PingLoopCoroutine(
    private val intervalSeconds: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            RemoteApp.instance?.let { internetState.value = it.myInternetController.hasInternetCapability() }
            pingState.value = internetState.value
            delay(intervalSeconds * 1000L)
        }
    }
}

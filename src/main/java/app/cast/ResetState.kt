package app.cast

import kotlinx.coroutines.CoroutineScope

/** Returns the shared listener to DeviceIdle before it is attached to another device. */
class ResetState(private val listener: DeviceListener) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.resetState()
    }
}

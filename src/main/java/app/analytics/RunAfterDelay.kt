package app.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import kotlinx.coroutines.delay

/**
 * Waits delayMs, then runs block once the lifecycle is at least started.
 */
suspend fun runAfterDelay(lifecycle: Lifecycle, delayMs: Long, block: () -> Unit) {
    delay(delayMs)
    lifecycle.withStarted(block)
}

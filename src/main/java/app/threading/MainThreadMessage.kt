/*
 * Lazily builds the log text for a call made on a main thread, naming the current thread.
 */
package app.threading

import kotlin.jvm.internal.Lambda

internal object MainThreadMessage : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Must not be called on a main thread, was called on ${ThreadChecks.threadChecker.thread}."
    }
}

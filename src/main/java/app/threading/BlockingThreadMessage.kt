/*
 * Lazily builds the log text for a call made off a blocking thread, naming the current thread.
 */
package app.threading

import kotlin.jvm.internal.Lambda

internal object BlockingThreadMessage : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Must be called on a blocking thread, was called on ${ThreadChecks.threadChecker.thread}."
    }
}

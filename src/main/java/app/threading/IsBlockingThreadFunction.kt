/*
 * Function object standing for ThreadChecker's isBlockingThread. invoke passes the current
 * thread's name, BLOCKING_THREAD_FACTORY_PREFIX and false to y, and returns its result.
 */
package app.threading

import kotlin.jvm.internal.FunctionReferenceImpl

internal class IsBlockingThreadFunction(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    ThreadChecks.ThreadChecker::class.java,
    "isBlockingThread",
    "isBlockingThread()Z",
    0
), () -> Any {
    override fun invoke(): Any {
        return ThreadChecks.threadChecker.thread.y(BLOCKING_THREAD_FACTORY_PREFIX, false)
    }
}

private const val BLOCKING_THREAD_FACTORY_PREFIX = "Firebase Blocking Thread #"

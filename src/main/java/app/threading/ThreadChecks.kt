package app.threading

import android.util.Log
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ExecutorService

/**
 * Utility class, which exposes methods to verify that the app is running on Firebase's
 * [ExecutorService] threads.
 *
 * @constructor Creates a new ThreadChecks object.
 * @param backgroundExecutorService backs the background dispatchers.
 * @param blockingExecutorService backs the blocking dispatcher.
 */
internal class ThreadChecks(
    backgroundExecutorService: ExecutorService,
    blockingExecutorService: ExecutorService,
) {
    val backgroundDispatcher: ThreadDispatcher = ThreadDispatcher(backgroundExecutorService)
    /**
     * Shares the background executor instead of owning a separate one.
     */
    val lightweightDispatcher: ThreadDispatcher = ThreadDispatcher(backgroundExecutorService)

    init {
        Tasks.forResult(null)
    }

    val blockingDispatcher: ThreadDispatcher = ThreadDispatcher(blockingExecutorService)

    /**
     * Checks a predicate and logs a message on any failure.
     *
     * @constructor Creates a new ThreadChecker object. Used to test predicates via [checkCondition].
     */
    class ThreadChecker {
        /**
         * A `predicate` is a test function that is expected to succeed. If no success occurs, runs
         * [message].
         * @param predicate a function that returns a boolean.
         * @param message a function that returns a string.
         */
        fun checkCondition(predicate: () -> Boolean, message: () -> String) {
            // A failed check never throws; execution continues on whatever thread called it.
            if (!predicate()) {
                val messagePayload = message()
                // message() is evaluated on every failure, but nothing is logged unless debug
                // logging is enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", messagePayload, null)
                }
            }
        }

        // Read on each access, so it names the thread calling at that moment.
        val thread: String
            get() = Thread.currentThread().name
    }

    companion object {
        /** Verifies that execution is within a background Firebase thread. */
        fun assertBackgroundThread() {
            threadChecker.checkCondition(
                predicate = { threadChecker.thread.y(BACKGROUND_THREAD_FACTORY_PREFIX, false) },
                message = {
                    "Must be called on a background thread, was called on ${threadChecker.thread}."
                },
            )
        }

        /**
         * Initialised with the companion object, so it is ready before assertBackgroundThread can
         * first run.
         */
        val threadChecker = ThreadChecker()
        private const val BACKGROUND_THREAD_FACTORY_PREFIX = "Firebase Background Thread #"
    }
}

/*
 * Forwards each logging call to Timber: every LogTree method picks a level (debug, info, warn or
 * error) and passes its message, format arguments or throwable through unchanged. The companion
 * object is itself a LogTree, so AppLogger.d(...) works without creating an instance.
 */
package logging

import timber.log.Timber

/**
 * The app's log, over Timber. Every name the code logs through (tree, logger, logTree, log,
 * instance, INSTANCE, Companion) is the same [LogTree]; tag(...) tags the next line.
 */
class AppLogger {

    open class LogTree {
        /**
         * Returns this so calls chain, as in tag("Cast").d("ready"); the tag is held by Timber,
         * not by this object.
         */
        fun tag(tag: String): LogTree {
            Timber.tag(tag)
            return this
        }

        fun log(message: String) = Timber.d(message)
        fun d(message: String) = Timber.d(message)
        fun debug(message: String) = Timber.d(message)
        fun message(message: String) = Timber.d(message)
        fun i(message: String) = Timber.i(message)
        fun info(message: String) = Timber.i(message)
        fun w(message: String) = Timber.w(message)
        fun error(t: Throwable) = Timber.e(t)
        fun error(t: Throwable, message: String) = Timber.e(t, message)
        fun logError(message: String) = Timber.e(message)
        fun logException(t: Throwable) = Timber.e(t)
        /**
         * The args are spread into Timber as format arguments, so d("%d items", 3) logs "3 items".
         */
        fun d(message: String, vararg args: Any?) = Timber.d(message, *args)
        fun w(message: String, vararg args: Any?) = Timber.w(message, *args)
        fun e(t: Throwable, message: String) = Timber.e(t, message)
        fun error(message: String, vararg args: Any?) = Timber.e(message, *args)
    }

    companion object : LogTree() {
        @JvmField
        val tree: LogTree = this

        @JvmField
        val INSTANCE: LogTree = this

        val logger: LogTree get() = this
        val logTree: LogTree get() = this
        val log: LogTree get() = this
        val instance: LogTree get() = this
    }
}

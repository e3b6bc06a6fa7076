package app.callbacks

import app.checks.ValueListener

/**
 * Add and remove share the listener type; pass the same instance to remove it.
 */
interface TrimMemorySource {
    fun addOnTrimMemoryListener(listener: ValueListener<Int>)
    fun removeOnTrimMemoryListener(listener: ValueListener<Int>)
}

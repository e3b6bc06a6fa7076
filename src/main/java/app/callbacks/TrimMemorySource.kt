/*
 * Contract for registering and removing Consumer callbacks that receive Int values.
 */
package app.callbacks

import androidx.core.util.Consumer

interface TrimMemorySource {
    fun addOnTrimMemoryListener(listener: Consumer<Int>)
    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}

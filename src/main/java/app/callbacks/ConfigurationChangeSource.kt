/*
 * Contract for objects that register and unregister androidx Consumer callbacks that receive
 * Configuration objects.
 */
package app.callbacks

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationChangeSource {
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)
    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}

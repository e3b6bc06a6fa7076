package app.callbacks

import android.content.res.Configuration
import app.checks.ValueListener

/**
 * Add and remove take the same listener type, so one instance can unregister itself.
 */
interface ConfigurationChangeSource {
    fun addOnConfigurationChangedListener(listener: ValueListener<Configuration>)
    fun removeOnConfigurationChangedListener(listener: ValueListener<Configuration>)
}

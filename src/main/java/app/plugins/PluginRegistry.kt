/*
 * Loads Plugin implementations once through ServiceLoader and exposes them as a list.
 */
package app.plugins

import java.util.ServiceLoader

object PluginRegistry {
    @JvmField
    val plugins: List<Plugin> = ServiceLoader.load(Plugin::class.java, Plugin::class.java.classLoader).toList()
}

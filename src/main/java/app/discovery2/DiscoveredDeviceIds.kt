/*
 * A process-wide mutable set of device addresses shared across discovery runs.
 */
package app.discovery2

object DiscoveredDeviceIds {
    val deviceIds = mutableSetOf<String>()
}

/*
 * Two case-insensitive checks of a Connect SDK device against a search string; each returns false
 * instead of throwing if reading the device fails.
 */
package app.discovery

import com.connectsdk.device.ConnectableDevice

/**
 * Name and model are tried first, and a null name or model counts as no match; the service names
 * and filters are scanned only when neither contains the value.
 */
fun ConnectableDevice.matchesDeviceInfo(value: String): Boolean {
    return try {
        // 1. Check top level fields
        friendlyName?.contains(value, ignoreCase = true) == true ||
                modelName?.contains(value, ignoreCase = true) == true ||

                // 2. Fallback: check services
                services.any { service ->
                    service.serviceName.contains(value, ignoreCase = true) ||
                            service.serviceDescription.serviceFilter.contains(
                                value,
                                ignoreCase = true
                            )
                }
    } catch (e: Exception) {
        false
    }
}

fun ConnectableDevice.hasMatchingService(value: String): Boolean {
    return try {
        // Unlike matchesDeviceInfo, only the services decide here, so a friendly name containing
        // the value is not enough.
        if (services.any { service ->
                service.serviceName.contains(value, ignoreCase = true) ||
                        service.serviceDescription.serviceFilter.contains(value, ignoreCase = true)
            }) {
            return true
        }
        // The service id is checked, but its result does not change the outcome
        serviceId.contains(value, ignoreCase = true)
        false
    } catch (e: Exception) {
        false
    }
}

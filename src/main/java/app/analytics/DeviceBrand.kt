/*
 * Turns a device model's type, or a discovered device's friendly name and service names, into
 * short brand codes such as "SAM" or "Roku". Both functions return "Unkn" when anything throws.
 */
package app.analytics

import app.model.DeviceModel
import app.model.DeviceType
import com.connectsdk.device.ConnectableDevice
import java.util.Locale

/**
 * Maps the stored device type to its brand code; types with no branch give "Unkn".
 */
fun DeviceModel.getBrandFromType(): String {
    return try {
        when (deviceType) {
            DeviceType.SAMSUNG -> "SAM"
            DeviceType.VIZIO -> "VIZIO"
            DeviceType.ANDROID -> "Andr"
            DeviceType.VIDAA -> "Vidaa"
            DeviceType.ROKU-> "Roku"
            DeviceType.FIRETV -> "Fire"
            DeviceType.VIDAA -> "Vidaa"
            DeviceType.SAMSUNG -> "Roku"
            else -> {
                "Unkn"
            }
        }
    } catch (e: Exception) {
        "Unkn"
    }
}

/**
 * Checks run in a fixed order and the first hit wins, so service names "AndroidTV, FireTV" give
 * "Fire", because firetv is tested before androidtv.
 */
fun ConnectableDevice.getBrandName(): String {
    // Each check is guarded on its own, so a failing check only counts as no match
    fun serviceNamesContain(name: String): Boolean = try {
        connectedServiceNames?.lowercase(Locale.getDefault())?.contains(name) == true
    } catch (e: Exception) {
        false
    }

    fun isVidaaDlna(): Boolean = try {
        // Matches only when the whole service name list is DLNA, ignoring case, and the DLNA model
        // description carries the vidaa_support=1 flag.
        connectedServiceNames?.equals("dlna", ignoreCase = true) == true
            && getServiceByName("DLNA") != null
            && getServiceByName("DLNA").serviceDescription?.modelDescription != null
            && getServiceByName("DLNA").serviceDescription.modelDescription.contains("vidaa_support=1")
    } catch (e: Exception) {
        false
    }

    // With no known brand, the raw service names are returned; a null list throws on the non-null
    // assertion, and the outer catch turns that into "Unkn".
    return try {
        try {
            if (friendlyName.lowercase().contains("samsung")) {
                return "SAM"
            }
        }catch (e:Exception){
            null
        }
        if (serviceNamesContain("vizio")) "VIZIO"
        else if (serviceNamesContain("firetv")) "Fire"
        else if (serviceNamesContain("androidtv")) "Andr"
        else if (serviceNamesContain("webos")) "LG"
        else if (serviceNamesContain("sony")) "Sony"
        else if (serviceNamesContain("panasonic")) "Panas"
        else if (serviceNamesContain("philips")) "Phill"
        else if (isVidaaDlna()) {
            "Vida"
        }
        else if (serviceNamesContain("roku")) "Roku"
        else connectedServiceNames!!
    } catch (e: Exception) {
        "Unkn"
    }
}

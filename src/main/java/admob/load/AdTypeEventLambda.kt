/*
 * Returns a Bundle-receiver lambda that writes the manager's adConfig.adType under ad_type.
 */
package admob.load

import android.os.Bundle

fun eventCreator(manager: AdLoadManager): Bundle.() -> Unit = {
    putString("ad_type", manager.adConfig.adType)
}

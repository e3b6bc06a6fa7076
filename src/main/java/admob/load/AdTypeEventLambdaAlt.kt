/*
 * Returns a Bundle-receiver lambda that puts manager.adConfig.adType under the ad_type key.
 */
package admob.load

import android.os.Bundle

fun eventPublisher(manager: AdLoadManager): Bundle.() -> Unit = {
    putString("ad_type", manager.adConfig.adType)
}

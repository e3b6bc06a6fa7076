/*
 * Adds the group's ad type under "ad_type" to an analytics event bundle.
 */
package admob.load

import android.os.Bundle

internal class AdEventsBundleFunction(private val manager: FlatFallbackAdGroupLoadManager) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("ad_type", manager.adInfoGroup.adType)
    }
}

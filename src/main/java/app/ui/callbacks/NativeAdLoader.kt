package app.ui.callbacks

import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew

class NativeAdLoader(
    private val activity: LanguageActivityNew
) : (Any?) -> Unit {

    /**
     * The input must be an AdHolder. It fills the language screen's nativeAdLayout in the
     * LARGE_CTA_LARGE layout and passes the ad frame alongside it.
     */
    override fun invoke(p1: Any?) {
        val adHolder = p1 as AdHolder
        val binding = activity.binding

        NativeAdRenderer.populate(
            context = activity,
            shimmerView = binding.adLayout,
            holder = adHolder,
            nativeLayout = binding.nativeAdLayout,
            layoutType = AdLayoutType.LARGE_CTA_LARGE
        )
    }
}

package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAdHelper
import app.model.BrandModel
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity

/**
 * Kind 0 shows a popular-brands interstitial, and the brand reaches both the done and error
 * handlers. Other kinds run the wrapped Function0 and ignore the argument.
 */
class PopularAdHandler(val target: Any, val kind: Int) : Function1<Any, Any> {
    override fun invoke(it: Any): Any = when (kind) {
        0 -> {
            val brand = it as BrandModel
            val activity = target as BrandsActivity
            InterstitialAdHelper.showAd(
                activity.adsManager, activity.lifecycle, activity.lifecycleScope,
                PopularBrandsAdCallback(activity, 0), "BrandsActivity", "BrandsPopularAdapterInterEnable", null, null, null,
                PopularBrandAdDoneHandler(activity, brand, 0), PopularBrandErrorHandler(activity, brand), null
            )
            Unit
        }
        else -> {
            (target as Function0<*>).invoke()
            Unit
        }
    }
}

/*
 * Kind 0 handles a brand tapped in the popular list by showing an interstitial, with
 * ActivityCallbackAction and BrandsErrorAction as its done and failed handlers. Any other kind
 * runs the stored Function0 and ignores its argument.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.model.BrandModel
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity

class PopularAdHandler(val target: Any, val kind: Int) : Function1<Any, Any> {
    override fun invoke(it: Any): Any = when (kind) {
        0 -> {
            val brand = it as BrandModel
            val activity = target as BrandsActivity
            // Same call as the all-brands handler except for the flag name and the two handlers.
            activity.myFullScreenAd.showInterstitialAd(
                activity.lifecycle, activity.lifecycleScope,
                { ActivityProvider2(activity, 0).invoke() as Activity? }, "BrandsActivity", "BrandsPopularAdapterInterEnable",
                onDone = ActivityCallbackAction(activity, brand, 0), onFailed = BrandsErrorAction(activity, brand)
            )
            Unit
        }
        else -> {
            (target as Function0<*>).invoke()
            Unit
        }
    }
}

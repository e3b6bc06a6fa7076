/*
 * Kind 0 handles a brand tapped in the full brands list by showing an interstitial through the
 * activity's myFullScreenAd. Any other kind just finishes a CastMediaActivity and ignores its
 * argument.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.model.BrandModel
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class BrandAdHandler(val activity: BaseActivity, val kind: Int) : Function1<Any, Any> {
    override fun invoke(v: Any): Any = when (kind) {
        0 -> {
            val brand = v as BrandModel
            val brandsActivity = activity as BrandsActivity
            // The ad is tied to the activity's lifecycle and scope, and on failure
            // BrandErrorHandler still selects the brand, so a failed ad never stops the selection.
            brandsActivity.myFullScreenAd.showInterstitialAd(
                brandsActivity.lifecycle, brandsActivity.lifecycleScope,
                { ActivityProvider2(brandsActivity, 0).invoke() as Activity? }, "BrandsActivity", "BrandsAllAdapterInterEnable",
                onDone = BrandsFilterCallback(brandsActivity, brand) as (Boolean) -> Unit, onFailed = BrandErrorHandler(brandsActivity, brand) as (Exception) -> Unit
            )
            Unit
        }
        else -> {
            (activity as CastMediaActivity).finish()
            Unit
        }
    }
}

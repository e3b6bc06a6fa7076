package app.ui.brands

import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * The back interstitial failed: leaves the TV list all the same.
 */
class BackInterFailListener(private val activity: BrandsActivityAB) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        activity.finish()
    }
}

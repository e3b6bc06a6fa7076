package app.ui.brands

import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * The back interstitial is done (shown or skipped): leaves the TV list.
 */
class BackInterDismissListener(private val activity: BrandsActivityAB) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        activity.finish()
    }
}

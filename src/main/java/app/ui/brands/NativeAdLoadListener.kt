package app.ui.brands

import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * The TV list's native ad loaded: its frame is shown.
 */
class NativeAdLoadListener(
    private val activity: BrandsActivityAB,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(ad: Any?) {
        activity.binding.adFrame.visibility = android.view.View.VISIBLE
    }
}

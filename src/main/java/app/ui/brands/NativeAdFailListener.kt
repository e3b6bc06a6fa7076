package app.ui.brands

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * The TV list's native ad did not load: its frame is hidden.
 */
class NativeAdFailListener(private val activity: BrandsActivityAB) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        activity.binding.adFrame.visibility = View.GONE
    }
}

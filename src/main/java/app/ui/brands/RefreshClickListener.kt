package app.ui.brands

import android.view.View
import app.analytics.EventUtils
import app.brands.BrandsEvent
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * The TV list's refresh button: searches the network again from an empty list.
 */
class RefreshClickListener(private val activity: BrandsActivityAB) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventUtils.sendEvent(activity.activity, "Brands_Screen_Refresh_Clicked")
        activity.brandsViewModel.onEvent(BrandsEvent.RestartDiscovery)
    }
}

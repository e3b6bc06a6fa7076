package app.ui.brands

import android.view.View
import app.brands.BrandsEvent
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * The TV list's title: searches the network again, as the casting device list's title does.
 */
class TitleClickListener(
    private val activity: BrandsActivityAB,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.brandsViewModel.onEvent(BrandsEvent.RestartDiscovery)
    }
}

package app.ui.brands

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * The TV list's back icon: leaves the screen the way Back does.
 */
class DeviceClickListener(
    private val activity: BrandsActivityAB,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.handleBackPress()
    }
}

package app.ui.brands

import android.view.View
import app.ui.callbacks.RecentOrWifiClickListener
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * The TV list's subtitle ("TVs on the same Wi-Fi as this phone"): opens the Wi-Fi picker, as the
 * Wi-Fi card does.
 */
class ExtraClickListener(private val activity: BrandsActivityAB) : View.OnClickListener {
    override fun onClick(v: View?) {
        RecentOrWifiClickListener(activity, 1).onClick(v)
    }
}

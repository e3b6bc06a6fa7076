package app.ui.brands

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.analytics.EventUtils
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * The hotspot card: opens the phone's wireless settings, where the hotspot is turned on.
 */
class HotspotClickListener(private val activity: BrandsActivityAB) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventUtils.sendEvent(activity.activity, "connect_hotspot")
        activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }
}

package app.ui.brands

import android.content.Intent
import android.view.View
import app.analytics.EventUtils
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pActivity
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB

/**
 * The hotspot card: opens the Wi-Fi Direct screen, which creates a group the TV joins without a
 * router (as the cast-device screen's hotspot card does).
 */
class HotspotClickListener(private val activity: BrandsActivityAB) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventUtils.sendEvent(activity.activity, "connect_hotspot")
        activity.startActivity(Intent(activity.activity, WifiP2pActivity::class.java))
    }
}

package androiddevices

import android.view.View
import com.renbeto.universal.tv.remote.all.modules.wifip2p.wifi_created.WifiCreatedActivity

/**
 * Clicks of the "Wi-Fi Direct group created" screen; kind 1 is its close icon.
 */
class WifiClickListener(private val activity: WifiCreatedActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> activity.finish()
        }
    }
}

package adapters

import android.content.Intent
import android.view.View
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import com.renbeto.universal.tv.remote.all.modules.wifip2p.wifi_created.WifiCreatedActivity

/**
 * Clicks of the "Wi-Fi Direct group created" screen; kind 2 is its text button, which goes on to
 * choosing the TV (now reachable through the group) and closes the screen.
 */
class NumbersAdapter(private val activity: WifiCreatedActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                activity.startActivity(Intent(activity, CastingDeviceActivity::class.java))
                activity.finish()
            }
        }
    }
}

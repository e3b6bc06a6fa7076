package app.touch

import android.content.Intent
import android.os.Build
import android.view.View
import app.analytics.EventUtils
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

/**
 * Id 1: the device screen's subtitle ("devices on the same Wi-Fi as this phone") opens the Wi-Fi
 * picker, as the TV list's subtitle does.
 */
class TouchClickListener(private val activity: BaseActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            1 -> {
                EventUtils.sendEventGlobal("connect_wifi")
                // The Wi-Fi settings panel action exists only from API 29.
                if (Build.VERSION.SDK_INT >= 29) {
                    activity.startActivity(Intent("android.settings.panel.action.WIFI"))
                } else {
                    activity.startActivity(Intent("android.net.wifi.PICK_WIFI_NETWORK"))
                }
            }
        }
    }
}

/*
 * Handles the home settings button by logging an analytics event, then launching the settings
 * screen.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.analytics.EventUtils
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity

/**
 * The home screen's settings button: opens SettingsActivity.
 */
class SettingsClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The event is sent before the launch, so it is recorded even if starting the activity
        // throws.
        EventUtils.sendEventGlobal("main_screen_settings_click")
        // This is an explicit intent from the home activity, with no extras or flags added.
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }
}

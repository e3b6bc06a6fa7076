package app.player.listeners

import android.view.View
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity

/** The settings button over the video: opens the player controls' settings (speed and tracks). */
class SettingsClickListener(private val activity: ExoPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<View>(R.id.exo_settings).performClick()
    }
}

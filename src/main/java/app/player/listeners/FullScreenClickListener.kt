package app.player.listeners

import android.view.View
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity

/** The full-screen button: switches between zoomed full screen and the fitted video. */
class FullScreenClickListener(private val activity: ExoPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.isFullScreen = !activity.isFullScreen
        activity.setFullScreen(activity.isFullScreen)
    }
}

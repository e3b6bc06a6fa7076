package app.player.listeners

import com.google.android.exoplayer2.ui.TimeBar
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity

/** The player's time bar: a drag that ends on a position seeks the player there. */
class TimeBarSeekListener(private val activity: ExoPlayerActivity) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) {}

    override fun onScrubMove(timeBar: TimeBar, position: Long) {}

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        if (!canceled) activity.player.seekTo(position)
    }
}

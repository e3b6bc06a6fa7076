package app.player.listeners

import com.google.android.exoplayer2.ui.PlayerControlView
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity

/** The settings button over the video shows and hides with the player controls. */
class ControllerVisibilityListener(private val activity: ExoPlayerActivity) :
    PlayerControlView.VisibilityListener {
    override fun onVisibilityChange(visibility: Int) {
        activity.mBinding.settingsButton.visibility = visibility
    }
}

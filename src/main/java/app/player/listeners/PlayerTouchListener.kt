package app.player.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity

/** A tap on the video shows the player controls, or hides them when they are shown. */
class PlayerTouchListener(private val activity: ExoPlayerActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            val playerView = activity.mBinding.playerView
            if (playerView.isControllerVisible) playerView.hideController() else playerView.showController()
        }
        return true
    }
}

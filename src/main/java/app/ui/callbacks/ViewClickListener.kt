/*
 * Handles clicks for three kinds of target, chosen by kind. Kind 0 closes the feedback screen.
 * Kind 1 resets the audio player holder and starts the next or previous animator based on the
 * clicked view's id. Any other kind toggles the player's repeat mode and keeps the isRepeatOne
 * flag and toggle icon in step with it.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import app.media.AudioPlayerHolder
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity

/** Shared click listener; [kind] selects the handler run on [target]. */
class ViewClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {

                FeedbackRemoteActivity.DEFAULT_VALUE
                val self = target as FeedbackRemoteActivity
                self.finish()

            }

            1 -> {

                val self = target as AudioPlayerHolder
                // reset runs before either animator starts, and for views other than the two
                // buttons it is the only effect.
                self.reset()
                // v is asserted non-null, so a null view throws NullPointerException after reset
                // has already run.
                if (v!!.id == R.id.imgNext) {
                    self.nextAnimator
                        .start()
                } else if (v.id == R.id.imgPrevious) {
                    self.previousAnimator
                        .start()
                }

            }

            else -> {

                // Toggles between repeat off (0) and repeat one (1)
                val self = target as ExoPlayerActivity
                // isRepeatOne is read to decide the new mode, so the flag, the player mode and the
                // icon are changed together each time to stay in agreement.
                if (self.isRepeatOne) {
                    self.isRepeatOne = false
                    self.player.setRepeatMode(0)
                    val imageView = self.findViewById(R.id.exo_repeat_toggle) as ImageView
                    imageView.setImageResource(R.drawable.ic_repeat_all)
                } else {
                    self.isRepeatOne = true
                    self.player.setRepeatMode(1)
                    val imageView = self.findViewById(R.id.exo_repeat_toggle) as ImageView
                    imageView.setImageResource(R.drawable.ic_repeat_one)
                }

            }
        }
    }
}

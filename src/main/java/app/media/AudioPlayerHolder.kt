package app.media

import android.animation.Animator

/**
 * The audio player's skip controls: the animation that next (imgNext) and previous (imgPrevious)
 * each play on a tap.
 */
class AudioPlayerHolder(val nextAnimator: Animator, val previousAnimator: Animator) {

    /** Ends any skip animation still running, so a new tap starts it from its first frame. */
    fun reset() {
        nextAnimator.cancel()
        previousAnimator.cancel()
    }
}

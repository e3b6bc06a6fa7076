/*
 * Passes Lottie animator events for one page to its adapter's onFinished callback and logs the
 * page position under the "lotti" tag; start and cancel events are ignored.
 */
package app.adapters

import android.animation.Animator
import logging.AppLogger

class AnimationListener(
    private val animationAdapter: AnimationAdapter,
    private val position: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator)
    {
        animationAdapter.onFinished?.invoke()

        AppLogger.logger.tag("lotti")
        AppLogger.logger.log("Animation ended ".plus(position))

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator)
    {
        // A repeat is handled like an end, so a looping last page calls onFinished on every cycle.
        animationAdapter.onFinished?.invoke()

        AppLogger.logger.tag("lotti")
        AppLogger.logger.log("Animation onAnimationRepeat ".plus(position))
    }
}

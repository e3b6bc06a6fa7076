/*
 * Updates the progress bar and percent caption on each animation frame, truncating the float
 * value. While the fragment has no devices, values above 80 are held at 85, so 92.4 shows 85%
 * instead of 92%.
 */
package app.ui.onboarding

import app.databinding.ProgressPanelBinding
import android.animation.ValueAnimator

internal class ProgressAnimatorListener(
    val animatedActivity: BoardingScanningFragment,
    val binding: ProgressPanelBinding
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        animation.animatedValue.run {
            this as Float
            val u = animatedActivity.hasDevices
            val b = binding
            if (!u && this > 80.0f) {
                b.progress.progress = 85
                b.caption.text = "${85}%"
            } else {
                b.progress.progress = this.toInt()
                b.caption.text = "${this.toInt()}%"
            }
        }
    }
}

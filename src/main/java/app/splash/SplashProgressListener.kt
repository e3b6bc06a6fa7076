/*
 * Copies each animated value into the progress bar until the activity is initialized. The value
 * must be a Float, and it is truncated, so 42.9 shows as 42.
 */
package app.splash

import android.animation.ValueAnimator
import com.renbeto.universal.tv.remote.all.ui.activities.splash.SplashActivity

class SplashProgressListener(private val activity: SplashActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!activity.isInitialized) {
            val progress = animation.animatedValue as Float
            activity.binding.progressBar.progress = progress.toInt()
        }
    }
}

/*
 * Ends splash progress: pauses a running animator and sets isInitialized, which stops the
 * listener's updates. It then hides the bar, set to 100.
 */
package app.splash

import com.renbeto.universal.tv.remote.all.ui.activities.splash.SplashActivity
import extensions.gone

fun SplashDoneAction(activity: SplashActivity) {
    activity.progressAnimator?.takeIf { it.isRunning }?.pause()
    activity.isInitialized = true
    activity.binding.progressBar.apply {
        gone()
        progress = 100
    }
}

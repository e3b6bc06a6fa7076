/*
 * Lets the Samsung touchpad keep its gestures. Passing true stops the touchpad layout's parents
 * from intercepting touch events, passing false lets them intercept again, and each call is
 * logged.
 */
package app.ui.callbacks

import logging.AppLogger
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

class TouchPadListener(private val activity: SamsungRemoteActivity) : (Boolean) -> Unit {
    override fun invoke(disallow: Boolean) {
        AppLogger.log("onTouchPadTouchListener: $disallow")
        activity.binding.clTouchPadLayout.requestDisallowInterceptTouchEvent(disallow)
    }
}

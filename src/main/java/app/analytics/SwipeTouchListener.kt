/*
 * Turns raw touches on a touchpad view into swipe and tap callbacks. Each gesture is judged from
 * where it went down and where it ended. touchCallback reports true while a finger is down or
 * moving and false once the gesture is handled. Construction also installs the given vibrator
 * controller into ViewUtils2.
 */
package app.analytics

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Singleton
import logging.AppLogger

@Singleton
class SwipeTouchListener(
    context: AppCompatActivity,
    vibratorController: VibratorController,
    val listener: TouchpadGestureListener,
) : View.OnTouchListener{
    var downX = 0f
    var downY = 0f
    var upX = 0f
    var upY = 0f

    /**
     * Receives true on down and move, and false after up or cancel has been classified.
     */
    var touchCallback: ((Boolean) -> Unit)? = null


    init {
        // Every new listener replaces the controller shared through ViewUtils2.
        ViewUtils2.vibrator = vibratorController
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event is consumed without any callback.
        if (event == null) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchCallback?.invoke(true)

                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                touchCallback?.invoke(true)
                return true
            }

            // A cancelled gesture is classified like a release, so it can trigger a swipe or a
            // tap.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                upX = event.x
                upY = event.y

                // The horizontal axis is tested first, so it wins. From (0,0) to (150,300), deltaX
                // 150 exceeds 100 and a right swipe fires even though the vertical travel is
                // larger.
                val deltaX = upX - downX
                val deltaY = upY - downY

                // Threshold for swipe detection
                val threshold = 100

                // Detect left-to-right swipe or right-to-left swipe
                if (Math.abs(deltaX) > threshold) {
                    if (upX > downX) {
                        listener.onSwipeRight()
                        AppLogger.tree.debug("onTouch: Left to right swipe")
                    } else {
                        listener.onSwipeLeft()
                        AppLogger.tree.debug("onTouch: Right to left swipe")
                    }
                } else if (Math.abs(deltaY) > threshold) { // Detect top-to-bottom swipe or bottom-to-top swipe
                    if (upY > downY) {
                        listener.onSwipeBottom()
                        AppLogger.tree.debug("onTouch: Top to bottom swipe")
                    } else {
                        listener.onSwipeTop()
                        AppLogger.tree.debug("onTouch: Bottom to top swipe")
                    }
                } else {
                    listener.onSingleTap()
                    AppLogger.tree.debug("onTouch: Click detected")
                    v?.performClick() // Perform click action
                }

                touchCallback?.invoke(false)

            }
        }
        // Every event is consumed, so this listener stops other touch handling on the view.
        return true
    }


}

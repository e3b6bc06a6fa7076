/*
 * Turns press-and-hold on a view into repeated clicks. A down event tints the background and
 * schedules RepeatRunnable after 200 ms; it then clicks every 300 ms until an up or cancel event
 * removes it. A tap that ends before the first repeat gets one click on release instead. The
 * handler, pressed view and repeating flag are shared with RepeatRunnable.
 */
package app.analytics

import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import logging.DebugLog

class RepeatTouchListener : View.OnTouchListener {

    /**
     * Main-looper handler, so repeat clicks run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var pressedView: View? = null
    var repeating = false

    val repeatRunnable = RepeatRunnable(this)

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Removing any pending repeat first keeps a second down event from starting two
                // repeat chains.
                handler.removeCallbacks(repeatRunnable)
                handler.postDelayed(repeatRunnable, 200)
                pressedView = view
                repeating = false

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Translucent touch tint
                    view?.background?.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(0x0F0B8ADF, BlendModeCompat.MULTIPLY)
                } else {
                    // This path only runs on API levels below 29.
                    @Suppress("DEPRECATION")
                    view?.background?.setColorFilter(
                        0x0F0B8ADF,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                // Redraw the Drawable.
                view?.invalidate()

                DebugLog.log(event.action, "onTouch: Down", "MRepeatListener")
                true
            }

            MotionEvent.ACTION_UP -> {
                // Clicks only for a tap; a held press already clicked while repeating, so a 1 s
                // hold clicks at 200, 500 and 800 ms and not on release.
                if (!repeating) {
                    pressedView?.performClick()
                    Log.d("MRepeatListener", "ACTION_UP: Clciking")
                }
                view?.background?.clearColorFilter()
                // Redraw the Drawable.
                view?.invalidate()
                handler.removeCallbacks(repeatRunnable)
                DebugLog.log(event.action, "onTouch: UP", "MRepeatListener")
                pressedView = null
                true
            }

            // Cancel clears the tint and stops repeating without any click.
            MotionEvent.ACTION_CANCEL -> {
                view?.background?.clearColorFilter()
                // Redraw the Drawable.
                view?.invalidate()
                handler.removeCallbacks(repeatRunnable)
                DebugLog.log(event.action, "onTouch: Cancel", "MRepeatListener")

                pressedView = null
                true
            }

            else -> false
        }
    }
}

/*
 * On finger-up or cancel, if the shared flag is set, removes every callback and message on the
 * handler, which stops a RepeatingTask posted there, and clears the flag. Returning false leaves
 * the event to other listeners.
 */
package app.analytics

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import logging.AppLogger
import kotlin.jvm.internal.Ref

class ResetTouchListener(
    private val pressedFlag: Ref.BooleanRef,
    private val handler: Handler
):View.OnTouchListener{
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        AppLogger.log("setOnTouchListener: ${event!!.action}")
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (pressedFlag.element) {
                handler.removeCallbacksAndMessages(null)
                pressedFlag.element = false
            }

        }
        return false
    }

}

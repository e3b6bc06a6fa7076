/*
 * A long press sets the shared flag and starts a RepeatingTask on the handler. Returning true
 * consumes the press, so no click follows.
 */
package app.analytics

import android.os.Handler
import android.view.View
import logging.AppLogger
import kotlin.jvm.internal.Ref

class LongClickListener(
    private val longPressed: Ref.BooleanRef,
    private val handler: Handler,
    private val action:()->Unit): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        AppLogger.log("setOnLongClickListener:")
        longPressed.element = true
        handler.post(RepeatingTask(action, handler))
        return true
    }

}

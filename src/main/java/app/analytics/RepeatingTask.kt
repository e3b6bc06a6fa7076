/*
 * Runs the action and notifies actionListener, then re-posts itself every 250 ms until the
 * handler's callbacks are removed.
 */
package app.analytics

import android.os.Handler

class RepeatingTask(private val action: () -> Unit, private val handler: Handler) : Runnable {
    private val delayMillis: Long = 250 // Delay for long press

    override fun run() {
        action()
        actionListener?.onAction()
        handler.postDelayed(this, delayMillis)
    }
}

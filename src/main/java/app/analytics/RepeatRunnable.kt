/*
 * Marks a hold as repeating, reposts itself 300 ms later, then clicks the held view.
 */
package app.analytics

class RepeatRunnable(private val owner: RepeatTouchListener) : Runnable {
    override fun run() {
        owner.repeating = true
        android.util.Log.d("MRepeatListener", "onTouch: Clciking")
        owner.handler.postDelayed(this, 300)
        owner.pressedView?.performClick()
    }
}

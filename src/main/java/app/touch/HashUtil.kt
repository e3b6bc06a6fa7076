package app.touch

import android.view.View
import app.analytics.RepeatTouchListener

/**
 * Gives each remote key its own RepeatTouchListener: the listener passed in goes to the view, and a
 * fresh one comes back for the next key in the chain.
 */
object HashUtil {
    fun chain(view: View, listener: View.OnTouchListener): View.OnTouchListener {
        view.setOnTouchListener(listener)
        return RepeatTouchListener()
    }

    fun attachRepeatListener(view: View, listener: View.OnTouchListener): View.OnTouchListener = chain(view, listener)
}

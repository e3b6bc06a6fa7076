/*
 * Adapts a boolean callback to one of two behaviours chosen by kind. Kinds 0 and 1 call the target
 * as a plain action and ignore the value. Any other kind passes the value to the Roku activity's
 * touchpad handling.
 */
package app.ui.remote

import timber.log.Timber

import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

internal class BooleanActionListener(private val target: Any, private val kind: Int) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as () -> Unit).invoke()
            else -> return (target as RokuRemoteActivity).onTouchPadTouchListener(it)
        }
    }

    private fun RokuRemoteActivity.onTouchPadTouchListener(it: Boolean) {
        Timber.d("onTouchPadTouchListener: $it")
        // While true, the scroll view stops intercepting touches, so touchpad gestures reach the
        // touchpad instead of scrolling the page.
        binding.scrollView.requestDisallowInterceptTouchEvent(it)
    }
}

/*
 * Moves the browser's web view one page forward on click.
 */
package app.ui.listeners2

import android.view.View
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity

class BrowserForwardClickListener(
    private val activity: BrowserActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val wv = activity.binding.rtWeb
        // With no forward history, the click is ignored.
        if (wv.canGoForward()) wv.goForward()
    }
}

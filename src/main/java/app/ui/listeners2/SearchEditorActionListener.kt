/*
 * Submits the address-bar text when the keyboard's editor action fires, then hides the keyboard
 * and shows the web view.
 */
package app.ui.listeners2

import android.view.KeyEvent
import android.widget.TextView
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import app.databinding.WebViewBinding
import kotlin.jvm.internal.Ref

class SearchEditorActionListener(
    private val searchCount: Ref.IntRef,
    private val activity: BrowserActivity,
    private val binding: WebViewBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // The counter is a Ref shared with whoever created this listener, so every editor action,
        // whatever its actionId, bumps the same count.
        searchCount.element++
        val query = binding.webUrl.text.toString()
        activity.loadUrlOrSearch(query)
        activity.keyboard.hideKeyboard(binding.webUrl)
        activity.setWebViewVisible(true)
        // Returning true marks the action as handled, so the default editor action is not
        // performed.
        return true
    }
}

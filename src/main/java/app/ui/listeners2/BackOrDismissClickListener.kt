/*
 * Handles a click either as a back step in the browser's web view (id 0) or as cancelling the PIN
 * dialog (any other id).
 */
package app.ui.listeners2

import android.view.View
import androiddevices.PinDialogFragment
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity

class BackOrDismissClickListener(
    private val target: Any,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> (target as BrowserActivity).let { act ->
                val wv = act.binding.rtWeb
                // When the web view has no back history, the tap does nothing.
                if (wv.canGoBack() && wv.canGoBack()) wv.goBack()
            }

            else -> (target as PinDialogFragment).let { frag ->
                frag.mKeyboard.hideKeyboard(frag.binding.etCode)
                // callback is nullable; with none set, the dialog still closes but no cancel is
                // reported.
                frag.callback?.onCancelled()
                frag.dismiss()
            }
        }
    }
}

/*
 * Error callback that ignores the exception: kind 0 hides a RokuRemoteActivity ad frame, any other
 * kind calls target as a no-argument function.
 */
package app.ui.callbacks

import app.ads3.AdViewHelper
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

class ErrorCallbackHandler(private val target: Any, private val kind: Int) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        when (kind) {
            0 -> AdViewHelper.hide((target as RokuRemoteActivity).binding.adFrame)
            else -> (target as () -> Unit).invoke()
        }
    }
}

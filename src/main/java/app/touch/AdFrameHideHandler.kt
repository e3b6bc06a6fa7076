/*
 * Error callback that hides the remote screen's ad frame, whichever exception it receives.
 */
package app.touch

import app.ads3.AdViewHelper
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity

class AdFrameHideHandler(private val remoteActivity: DefaultRemoteActivity) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        AdViewHelper.hide(remoteActivity.binding.adFrame)
    }
}

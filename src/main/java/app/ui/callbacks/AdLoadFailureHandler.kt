/*
 * Serves as a failure callback: any exception, whatever its kind, just hides the feedback screen's
 * ad frame.
 */
package app.ui.callbacks

import app.ads3.AdViewHelper
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity

class AdLoadFailureHandler(private val activity: FeedbackRemoteActivity) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        AdViewHelper.hide(activity.binding.adFrame)
    }
}

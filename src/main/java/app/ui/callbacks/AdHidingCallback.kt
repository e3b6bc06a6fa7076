package app.ui.callbacks

import app.ads3.AdViewHelper
import app.ui.onboarding.MainFragment
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity

/**
 * Shared "hide the ad" action used as an error callback across MainFragment,
 * FeedbackActivity and CastMediaActivity.
 */
class AdHidingCallback(private val target: Any, private val kind: Int) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        // kind picks the host: 0 FeedbackActivity, 1 MainFragment, anything else
        // CastMediaActivity. A target of another type throws ClassCastException. The exception
        // argument is ignored.
        when (kind) {
            0 -> AdViewHelper.hide((target as FeedbackActivity).binding.adFrame)
            1 -> AdViewHelper.hide((target as MainFragment).binding.row)
            else -> AdViewHelper.hide((target as CastMediaActivity).binding.adFrame)
        }
    }
}

/*
 * One function object with two behaviours chosen by kind. Kind 0 reports whether the feedback
 * screen's native layout already holds a child view; any other kind passes an AdGroupResult to
 * AdAnalytics.track and returns Unit.
 */
package app.ui.callbacks

import com.mobile.monetization.admob.models.AdGroupResult
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity
import app.admob.callback.AdAnalytics

class FeedbackOrAdCallback(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val a = target as FeedbackRemoteActivity
                a.binding.nativeLayout.childCount > 0
            }

            else -> {
                val ag = target as AdGroupResult
                AdAnalytics.track(ag)
                Unit
            }
        }
    }
}

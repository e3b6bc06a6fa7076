/*
 * Receives a loaded ad result on the feedback screen, casts it to AdHolder, and has
 * NativeAdRenderer fill the native layout with the LARGE_CTA_LARGE design, passing the actions
 * root as host.
 */
package app.ui.callbacks

import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity

class FeedbackNativeAdCallback(
    private val feedbackActivity: FeedbackRemoteActivity,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val holder = result as AdHolder
        val a = feedbackActivity
        val hostView = a.binding.actions.root
        val nativeLayout = a.binding.nativeLayout
        NativeAdRenderer.populate(a, hostView, holder, nativeLayout, AdLayoutType.LARGE_CTA_LARGE)
    }
}

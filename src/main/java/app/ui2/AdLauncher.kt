/*
 * Adapts an interstitial ad request into a no-argument function so it can be stored as a click
 * handler.
 */
package app.ui2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope

class AdLauncher(
    private val owner: AdFragment,
    private val scope: LifecycleCoroutineScope,
    private val adTag: String,
    private val placement: String,
    private val adGroupType: String,
    private val adExtra: String?,
    private val activity: Activity,
    private val onClick: () -> Unit
) : () -> Unit {

    /**
     * Asks the owner's full-screen ad component to show an interstitial tied to the owner's
     * lifecycle; onClick is passed as both the done and the failed callback, so the original
     * action runs in either outcome.
     */
    override fun invoke() {
        owner.myFullScreenAd.showInterstitialAd(
            lifecycle = owner.lifecycle,
            lifecycleScope = scope,
            adShowActivity = { activity as FragmentActivity },
            adTag = adTag,
            placement = placement,
            adGroupType = adGroupType,
            adKey = adExtra,
            onDone = { onClick() },
            onFailed = { onClick() }
        )
    }
}

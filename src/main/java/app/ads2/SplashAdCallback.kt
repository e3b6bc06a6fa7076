/*
 * Reports the outcome of a splash ad show. On both success and failure it sends a global event and
 * runs the caller's callback before releasing the lock. beforeAdShow waits the remote
 * interstitialStrategy value only when waitBeforeShow is set.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.admob.show.AdShowListener
import app.analytics.EventUtils
import kotlinx.coroutines.CoroutineScope

class SplashAdCallback(
    private val waitBeforeShow: Boolean,
    private val component: FullScreenAdComponent,
    private val scope: CoroutineScope,
    private val lifecycle: Lifecycle,
    private val adShowActivity: () -> Activity?,
    private val onShown: () -> Unit,
    private val onFailed: (Exception) -> Unit,
) : AdShowListener {
    override fun onLoadFailed(ex: Exception) {

    }

    override fun getScope(): CoroutineScope = scope

    override fun getActivity(): Activity? = adShowActivity.invoke()

    override fun onShowFailed(ex: Exception) {
        Log.d("FullScreenAd", "showSplashAd: ad failed", ex)

        EventUtils.sendEventGlobal("splash_ad_failed")

        // Unlike the app open callback, this one never touches showingState.
        onFailed.invoke(ex)
        FullScreenAdManager.releaseLock()
    }

    override suspend fun beforeAdShow() {
        if (waitBeforeShow) {
            FullScreenAdManager.awaitDelay(
                component.remoteConfigs.interstitialStrategy.invoke()
                    .toLong()
            )
        }
        // State is cleared after the optional wait, whether or not the wait happened.
        FullScreenAdManager.clearState()
    }

    override fun getLifecycle(): Lifecycle = lifecycle

    override fun onShown() {
        Log.d("FullScreenAd", "showSplashAd: ad shown")

        EventUtils.sendEventGlobal("splash_ad_shown")

        onShown.invoke()
        FullScreenAdManager.releaseLock()
    }
}

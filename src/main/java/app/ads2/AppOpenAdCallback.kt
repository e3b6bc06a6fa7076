/*
 * Connects an app open ad show to the shared FullScreenAdManager state. beforeAdShow may wait,
 * then clears state and may raise showingState. onShown and onShowFailed lower showingState, log,
 * send a global event, run the caller's callback and then call releaseLock. The lock is released
 * last on both paths, so the caller's callback runs before it.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.admob.show.AdShowListener
import app.analytics.EventUtils
import app.injection.CurrentActivityProvider
import kotlinx.coroutines.CoroutineScope

class AppOpenAdCallback(
    private val waitBeforeShow: Boolean,
    private val component: FullScreenAdComponent,
    private val showingFlag: Boolean,
    private val scope: CoroutineScope,
    private val lifecycle: Lifecycle,
    private val adShowActivity: CurrentActivityProvider,
    private val onShown: () -> Unit,
    private val onFailed: (Exception) -> Unit,
) : AdShowListener {
    override fun onLoadFailed(ex: Exception) {

    }

    override fun getScope(): CoroutineScope = scope

    override fun getActivity(): Activity? = adShowActivity.invoke()

    override fun onShowFailed(ex: Exception) {
        // showingState is lowered before the caller hears of the failure, so a show that never
        // happened does not leave it true.
        FullScreenAdManager.showingState.value = false

        Log.e("FullScreenAd", "showAppOpenAd: app open ad failed", ex)
        EventUtils.sendEventGlobal("app_open_ad_failed")

        onFailed(ex)

        FullScreenAdManager.releaseLock()
    }

    override suspend fun beforeAdShow() {
        if (waitBeforeShow) {
            FullScreenAdManager.awaitDelay(
                component.remoteConfigs.interstitialStrategy.invoke().toLong()
            )
        }
        FullScreenAdManager.clearState()

        // showingState is raised only when showingFlag is passed. onShown and onShowFailed reset
        // it to false either way.
        if (showingFlag) {
            FullScreenAdManager.showingState.value = true
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycle

    override fun onShown() {
        FullScreenAdManager.showingState.value = false

        Log.d("FullScreenAd", "showAppOpenAd: app open ad shown")
        EventUtils.sendEventGlobal("app_open_ad_shown")

        onShown.invoke()
        FullScreenAdManager.releaseLock()
    }
}

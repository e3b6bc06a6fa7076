/*
 * Reports the outcome of one show started by FullScreenAdComponent.showAd, logging a Firebase
 * event named from adTag with the placement. cancelPending marks an instant request. In that case
 * beforeAdShow cancels the fallback job in the shared Ref and clears the busy flag instead of
 * waiting, and onShowFailed also clears busy. Both outcomes call releaseLock after the caller's
 * callback.
 */
package app.ads2

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.admob.show.AdShowListener
import app.analytics.EventUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class InterstitialAdCallback(
    private val cancelPending: Boolean,
    private val waitBeforeShow: Boolean,
    private val component: FullScreenAdComponent,
    private val pendingJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val lifecycle: Lifecycle,
    private val adShowActivity: () -> Activity?,
    private val adTag: String,
    private val onDone: (Boolean) -> Unit,
    private val placement: String,
    private val onFailed: (Exception) -> Unit,
) : AdShowListener {
    override fun onLoadFailed(ex: Exception) {

    }

    override fun getScope(): CoroutineScope = scope

    override fun getActivity(): Activity? = adShowActivity.invoke()

    override fun onShowFailed(ex: Exception) {
        Log.e("FullScreenAd", "adShowingFailed: $adTag failed", ex)

        EventUtils.logFirebaseEvent(
            Bundle().apply {
                putString("placement", placement)

                // ex.message can be null, and the reason is then stored as null.
                putString("reason", ex.message)
            },
            "${adTag}_failed"
        )

        onFailed(ex)

        // This pairs with the setBusy(true) that showAd makes on the instant path.
        if (cancelPending) {
            FullScreenAdManager.setBusy(false)
        }
        FullScreenAdManager.releaseLock()
    }

    override suspend fun beforeAdShow() {
        // A preloaded ad waits the remote interstitialStrategy value only when waitBeforeShow is
        // true. An instant ad never waits here.
        if (!cancelPending) {
            if (waitBeforeShow) {
                FullScreenAdManager.awaitDelay(
                    component.remoteConfigs.interstitialStrategy.invoke()
                        .toLong()
                )
            }
        } else {
            // The instant ad is about to show, so the pending delayed show is no longer needed
            pendingJob.element?.cancel()
            pendingJob.element = null
            FullScreenAdManager.setBusy(false)
        }

        FullScreenAdManager.clearState()
    }

    override fun getLifecycle(): Lifecycle = lifecycle

    override fun onShown() {
        Log.d("FullScreenAd", "onAdShown: interstitial shown")

        EventUtils.logFirebaseEvent(
            Bundle().apply { putString("placement", placement) },
            "${adTag}_shown"
        )

        // Success always reports true. Failures reach the caller only through onFailed.
        onDone(true)

        FullScreenAdManager.releaseLock()
    }
}

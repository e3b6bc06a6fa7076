/*
 * Serves queued ad requesters one per call once an ad has loaded. Each call pops the oldest
 * requester from the shared list and hands it the provider's result, or reports a failure.
 */
package app.admob.callback

import android.util.Log
import app.ads3.AdsDelivery
import app.analytics.admob.AdmobEvent
import app.ui.callbacks.FeedbackOrAdCallback
import com.mobile.monetization.admob.models.AdGroupResult
import com.mobile.monetization.admob.models.AdRequester

class AdLoadedContinuation(
    private val waitingRequesters: MutableList<AdRequester>,
    private val resultProvider: () -> AdGroupResult?
) {
    // Hands the oldest waiting requester the freshly loaded ad, or fails it when no result is available
    fun deliverWaitingRequester() {
        // An empty queue makes the call a no-op; the list is owned by the caller and shrinks here.
        val nextRequester = waitingRequesters.removeFirstOrNull()
        if (nextRequester != null) {
            Log.d("AdManagerClientTAG", "onAdLoaded: handing waited $nextRequester")
            // The provider is queried only when a requester exists, so at most once per call.
            val result = resultProvider()
            if (result == null) {
                AdAnalytics.eventLogger?.logAdmobEvent(AdmobEvent("AD_INFO_PAIR_FAILED", null))
                AdsDelivery.deliverFailure(nextRequester, Exception("AD_INFO_PAIR_FAILED"))
            } else {
                AdsDelivery.deliverResult(nextRequester, result, FeedbackOrAdCallback(result, 1))
            }
        }
    }
}

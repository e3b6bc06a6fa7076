/*
 * Turns a callback-based native ad request into a suspending call and forwards its outcome to a
 * separate continuation owned by the caller.
 */
package app.ads3

import app.admob.callback.AdAnalytics
import com.mobile.monetization.admob.models.AdGroupResult
import com.mobile.monetization.admob.models.AdRequesterWaited
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Waits for the requester's result and passes it on; any failure cancels resultContinuation.
suspend fun loadNativeAdAwaited(
  waited: AdRequesterWaited,
  resultContinuation: CancellableContinuation<AdGroupResult>
) {
  // A cancel from AdLoadCallback's failure path surfaces here as a CancellationException and is
  // caught like any other exception.
  try {
    val nativeAd = suspendCancellableCoroutine<AdGroupResult> { continuation ->
      val adCallback = AdLoadCallback(continuation)
      waited.setAdResponse(adCallback)
      AdAnalytics.enqueue(waited)
    }

    resultContinuation.resume(nativeAd)
  } catch (ex: Exception) {
    resultContinuation.cancel(ex)

    AdAnalytics.dequeue(waited)
  }
}

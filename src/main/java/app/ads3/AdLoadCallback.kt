/*
 * Bridges AdCallback to a suspended coroutine, resuming it with the loaded AdGroupResult.
 */
package app.ads3

import android.util.Log
import app.ads.listener.AdCallback
import com.mobile.monetization.admob.models.AdGroupResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AdLoadCallback(
  val continuation: CancellableContinuation<AdGroupResult>
)  : AdCallback {

  override fun onAdLoaded(adGroupResult: AdGroupResult) {
    Log.d("CommonUtilsTAG", "onAdLoaded: result received")
    continuation.resume(adGroupResult)
  }

  override fun onFailure(ex: Exception) {
    // The exception is dropped, so the waiting caller sees only a cancellation and not ex.
    continuation.cancel()
  }

}

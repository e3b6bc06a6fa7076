package admob.load

import app.ads.AdManager
import com.mobile.monetization.admob.exceptions.AdLoadException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the ad once it has loaded, or cancels it with an [AdLoadException].
 */
class ResumingAdLoadListener(
    private val continuation: CancellableContinuation<AdManager>,
    private val ad: AdManager
) : AdManager.AdLoadCallback {
    override fun onAdLoaded() {
        // Resumes the waiter with the ad instance given at construction.
        continuation.resume(ad)
    }

    override fun onLoadFailed(ex: Exception) {
        // Falls back to CAUSE_UNKNOWN when the failure carries no message.
        continuation.cancel(AdLoadException(ex.message ?: "CAUSE_UNKNOWN"))
    }
}

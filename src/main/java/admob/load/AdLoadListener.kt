/*
 * Turns an ad manager's load callback into the outcome of a suspended coroutine, resuming with
 * that manager on success.
 */
package admob.load

import app.ads.AdManager
import com.mobile.monetization.admob.exceptions.AdLoadException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AdLoadListener(
    private val continuation: CancellableContinuation<AdManager>,
    private val adManager: AdManager
) : AdManager.AdLoadCallback {

    override fun onAdLoaded() {
        continuation.resume(adManager)
    }

    override fun onLoadFailed(ex: Exception) {
        // A failure cancels with an AdLoadException instead; a null message becomes CAUSE_UNKNOWN.
        continuation.cancel(
            AdLoadException(ex.message ?: "CAUSE_UNKNOWN")
        )
    }
}

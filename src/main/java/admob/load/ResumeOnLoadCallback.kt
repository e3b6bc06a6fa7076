/*
 * Bridges an AdManager load callback to a suspended coroutine: a successful load resumes it with
 * the manager.
 */
package admob.load

import app.ads.AdManager
import com.mobile.monetization.admob.exceptions.AdLoadException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ResumeOnLoadCallback(
    private val continuation: CancellableContinuation<AdManager>,
    private val manager: AdManager
) :
    AdManager.AdLoadCallback {
    override fun onAdLoaded() {
        continuation.resume(manager)
    }

    override fun onLoadFailed(ex: Exception) {
        val cause = ex.message ?: "CAUSE_UNKNOWN"
        // Cancelling with this cause makes the suspended call throw AdLoadException.
        continuation.cancel(AdLoadException(cause))
    }
}

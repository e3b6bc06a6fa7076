package admob.load

import app.ads.AdManager
import com.mobile.monetization.admob.exceptions.AdLoadException
import kotlinx.coroutines.CancellableContinuation

//MARK: - CALL BACK
/**
 * Callback implementation for handling ad loading events.
 * @property continuation Represents the continuation of a coroutine.
 * @property adRequest The ad being loaded.
 */
class AdLoadCallback(
    private val continuation: CancellableContinuation<AdManager>,
    private val adRequest: AdManager,
) : AdManager.AdLoadCallback {

    /**
     * Called when the ad failed to load.
     * @param ex The exception that caused the ad failure.
     */
    override fun onLoadFailed(ex: Exception) {
        // A null message becomes "CAUSE_UNKNOWN".
        val e = AdLoadException(ex.message ?: "CAUSE_UNKNOWN")
        // Cancels the awaiting continuation instead of resuming it normally.
        continuation.cancel(e)
    }

    /**
     * Called when the ad has successfully loaded.
     */
    override fun onAdLoaded() {
        // A resume after the continuation was cancelled is ignored.
        continuation.resumeWith(Result.success(adRequest))
    }
}

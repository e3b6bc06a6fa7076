package app.ads2

import android.util.Log
import app.admob.callback.AdAnalytics
import app.admob.show.AdShowListener
import com.mobile.monetization.admob.models.AdRequesterWaited
import java.util.concurrent.TimeoutException

/**
 * Runs when an instant ad has not started showing within its timeout: the request stops waiting
 * and fails through its callback, so the caller goes on. A request already answered is left alone.
 */
class AdDelayedShow(
    private val request: AdRequesterWaited,
    private val callback: AdShowListener,
    private val placement: String,
) : () -> Unit {
    override fun invoke() {
        if (AdAnalytics.dequeue(request)) {
            Log.d("FullScreenAd", "AdDelayedShow: ${request.adType} timed out for $placement")
            callback.onShowFailed(TimeoutException("instant ad timed out for $placement"))
        }
    }
}

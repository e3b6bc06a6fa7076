package requests

import app.admob.callback.AdAnalytics
import com.mobile.monetization.admob.models.AdRequester

/**
 * Hands an ad request to the ad library; its answer comes through the requester's listener.
 */
object AdRequestDispatcher {
    fun dispatch(requester: AdRequester) {
        AdAnalytics.request(requester)
    }
}

/*
 * Forwards one banner's load result to the caller's callbacks and logs a Firebase event for it. A
 * failure sends banner_failed with the placement and error message, then hands onFailed a plain
 * Exception carrying that message; a load calls onLoaded before sending banner_shown.
 */
package app.ads2

import android.os.Bundle
import app.analytics.EventUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import logging.AppLogger

/**
 * Listener for banner ad events
 */
class BannerAdListener(
    private val adTag: String,
    private val onLoaded: () -> Unit,
    private val onFailed: (Exception) -> Unit,
    private val placement: String
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.tag("MyBannerAdTAG").message("onAdFailedToLoad: $adTag $loadAdError")
        val bundle = Bundle().apply {
            putString("placement", placement)
            putString("reason", loadAdError.message)
        }
        EventUtils.logFirebaseEvent(bundle, "banner_failed")
        // Only the message is kept; the LoadAdError code and domain are not passed on.
        val exception = Exception(loadAdError.message)
        onFailed(exception)
    }

    override fun onAdLoaded() {
        AppLogger.tag("MyBannerAdTAG").message("onAdLoaded: $adTag")

        val bundle = Bundle().apply {
            putString("placement", adTag)
        }
        onLoaded()
        EventUtils.logFirebaseEvent(bundle, "banner_shown")
    }

}

/*
 * Relays the full-screen events of an app open ad to an AdShowListener. Only dismissal marks the
 * owning AppOpenAdManager as Shown, before the listener hears of it. A failed show wraps the SDK
 * error message in an Exception and leaves the manager's state as it was.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.mobile.monetization.admob.models.AdLoadState

class AppOpenAdFullScreenCallback(
    val manager: AppOpenAdManager,
    listener: AdShowListener
) : FullScreenContentCallback() {
    val listener: AdShowListener = listener

    override fun onAdDismissedFullScreenContent() {
        Log.d(TAG, "onAdDismissedFullScreenContent: ad shown for ${manager.adInfo.adTAG}")
        manager.updateState(AdLoadState.Shown)
        listener.onAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d(TAG, "onAdFailedToShowFullScreenContent: ad foiled for ${manager.adInfo.adTAG}")
        val exception = Exception(adError.message)
        listener.onAdShowFailed(exception)
    }

    private companion object {
        const val TAG = "AppOpenAdManagerTAG"
    }
}

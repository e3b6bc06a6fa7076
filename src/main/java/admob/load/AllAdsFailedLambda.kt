/*
 * Suspends on the IO dispatcher until NetworkChecker reports a network, logging an ignoredType
 * event after each ten-second wait, then schedules manager.reload on the main dispatcher.
 */
package admob.load

import android.util.Log
import app.ads.repeat.afterDelayedRepeat
import app.ads3.NetworkChecker
import app.analytics.admob.AdmobEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun onAllAdsLoadingFailed(manager: AdWrapper) {
    var ignoredType = "GROUP_NETWORK_FAILED"
    // Wait for the network to come back, reporting each failed check.
    withContext(Dispatchers.IO) {
        while (!NetworkChecker.isNetworkAvailable()) {
            Log.d(
                "InstancedAdGroupLoadManager",
                "onAllAdsLoadingFailed: no network for ${manager.testAdvCard.adType}"
            )
            // The wait comes before the event, so if the network is already up, no event is logged
            // and the reload is scheduled at once.
            delay(10000)
            manager.eventLogger(AdmobEvent(ignoredType) {
                putString("ad_type", manager.testAdvCard.adType)
            })
        }
    }

    // The reload goes through afterDelayedRepeat with the card's repeatInfo, called from the Main
    // dispatcher.
    withContext(Dispatchers.Main) {
        afterDelayedRepeat(manager.testAdvCard.repeatInfo) {
            manager.reload()
        }
    }
}

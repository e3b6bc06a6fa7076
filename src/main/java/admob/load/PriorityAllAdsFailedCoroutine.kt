/*
 * After a priority group's ads all fail, this waits for the network on IO, then runs the group's
 * delayed repeat on Main, reporting back to the loader.
 */
package admob.load

import android.util.Log
import app.ads.repeat.afterDelayedRepeat
import app.ads3.NetworkChecker
import app.analytics.admob.AdmobEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class PriorityAllAdsFailedCoroutine(
    private val manager: AdGroupLoader,
) {

    suspend operator fun invoke() {

        //NETWORK CHECKER
        withContext(Dispatchers.IO) {
            // If already connected, this skips straight to the repeat with no event or wait.
            while (!NetworkChecker.isConnected()) {
                Log.d("PriorityAdGroupLoadManagerTAG", "onAllAdsLoadingFailed: no network for ${manager.adInfo.adType}")
                delay(10000L)
                // Sent after each 10-second wait while still offline.
                manager.onEvent(AdmobEvent("PRIORITY_GROUP_NETWORK_FAILED") {
                    manager.start()
                })
            }
        }

        //DELAY AND REPEAT
        withContext(Dispatchers.Main) {
            manager.adInfo.repeatInfo.afterDelayedRepeat {
                manager.onRepeatFinished()
            }
        }
    }
}

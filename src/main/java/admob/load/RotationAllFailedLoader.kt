/*
 * Runs after every ad in a group has failed: it waits on an IO thread until the network is
 * connected, then schedules the manager's reload on the main thread.
 */
package admob.load

import android.util.Log
import app.ads.repeat.afterDelayedRepeat
import app.analytics.admob.AdmobEvent
import app.ads3.NetworkChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RotationAllFailedLoader(
    private val manager: RotationFallbackLoadManager
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            while (!NetworkChecker.isConnected()) {
                Log.d(
                    "RotationFallbackAdGroupLoadManagerTAG",
                    "onAllAdsLoadingFailed: no network for ${manager.adInfoGroup.adType} ${manager.adInfoGroup.adTAG}"
                )
                delay(10 * 1000L) // check weiter in 10 sec wenn kein Netzwerk
                // This is logged after each 10 second wait, so a connection already up at entry
                // logs nothing and goes straight to the reload.
                manager.analyticsLogger(AdmobEvent(analytic = "GROUP_NETWORK_FAILED",
                    bundleSetter = RotationBundleSetter(manager)))
            }
        }
        withContext(Dispatchers.Main) {
            manager.adInfoGroup.repeatInfo.afterDelayedRepeat { manager.loadAd() }
        }
    }
}

/*
 * Polls on the IO dispatcher until the network is available, then on the main thread schedules the
 * manager's retry through the group's repeat info.
 */
package admob.load

import android.util.Log
import app.ads.repeat.afterDelayedRepeat
import app.analytics.admob.AdmobEvent
import app.ads3.NetworkChecker
import app.ui.callbacks.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AllAdsFailedCoroutine2(
  private val manager: RotationAdGroupLoadManager
) {
  suspend fun run() = withContext(Dispatchers.IO) {
    // check net in loop
    while(!NetworkChecker.isNetworkAvailable()) {
      Log.d("RotationAdGroupLoadManagerTAG", "onAllAdsLoadingFailed: no network for ${manager.group.adType}")
      // Each offline pass waits ten seconds and then reports a failure event; when already online,
      // no event fires.
      delay(10_000)
      manager.eventCallback(AdmobEvent("GROUP_NETWORK_FAILED", ErrorHandler(manager, 2)))
    }
  }.also {
    withContext(Dispatchers.Main) {
      val repeatInfo = manager.group.repeatInfo
      repeatInfo.afterDelayedRepeat {
        manager.retry()
      }
    }
  }
}

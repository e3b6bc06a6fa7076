/*
 * Keeps the browser's refresh icon in step with the cast connection. run collects the connection
 * state flow and, for each value, sets one drawable when the device is ready and another for any
 * other or null state.
 */
package app.ui.listeners2

import app.cast.CastDeviceState
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import kotlinx.coroutines.flow.collectLatest

class ConnectedObserverCoroutine(private val activity: BrowserActivity) {

    suspend fun run() {
        // run suspends until its coroutine is cancelled or the flow completes. collectLatest would
        // cancel an unfinished body when a newer state arrives, but the body here is synchronous.
        activity.settingsRepository.connectionState.collectLatest { latestState ->
            ConnectedStateCoroutine(activity, latestState).run()
        }
    }

    class ConnectedStateCoroutine(
        private val activity: BrowserActivity,
        private val latestState: CastDeviceState?,
    ) {
        fun run() {
            if(latestState is CastDeviceState.DeviceReady) {
                activity.binding.pgRefresh.setImageResource(2131231254)
            } else {
                activity.binding.pgRefresh.setImageResource(2131231250)
            }
        }
    }
}

/*
 * Handles a tap on a saved device in RecentFragment: while wifiP2pHelper reports no connection it
 * only shows a toast; otherwise it logs two analytics events and opens the remote for that device.
 */
package app.ui.onboarding

import app.analytics.EventUtils
import app.devices.SavedDevice
import com.renbeto.universal.tv.remote.all.R

class RecentDeviceClickHandler(private val fragment: RecentFragment) :
    (SavedDevice) -> Unit {
    override fun invoke(device: SavedDevice) {
        if (!fragment.wifiP2pHelper.connected.value) {
            EventUtils.showSafeToast(
                fragment.getContext3(),
                fragment.getString(R.string.app_not_connected)
            )
            return
        }

        try {
            EventUtils.sendEventGlobal("main_screen_recent_remote_use_click")
            // The event name embeds device.name, so each device name yields a distinct event.
            EventUtils.logEvent(fragment.getContext3(), "Connect_Click_Recent_" + device.name)
            fragment.openRemoteForDevice(device)
        } catch (e: Exception) {
            // failures while opening the remote are ignored
        }
    }
}

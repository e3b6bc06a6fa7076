/*
 * Handles a tap on a saved device in the recent list. If the connection flag is false, it shows a
 * toast asking the user to connect the TV. Otherwise it sends a global event, logs a per-device
 * event and opens the remote for that device, and it swallows any exception on that path.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import app.devices.SavedDevice
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.activities.RecentActivity

/** Connects to a device picked from the recent list. */
class RecentDeviceConnectAction(val activity: RecentActivity) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val device = p1 as SavedDevice

        RecentActivity.ZERO_INDEX
        val self = activity

        // value is read once at tap time; a later change does not retry the tap.
        if (!(self.wifiP2pHelper.connected.value)) {
            val string = self.getString(R.string.please_connect_tv_to_continue)
            EventUtils.showSafeToast(self.activity, string)
        } else {
            try {
                EventUtils.sendEventGlobal("main_screen_recent_remote_use_click")
                EventUtils.logEvent(
                    self.activity,
                    "Connect_Click_Recent_" + device.name
                )
                self.openRemoteForDevice(device)
            } catch (e: Exception) {
            }
        }

        return Unit
    }
}

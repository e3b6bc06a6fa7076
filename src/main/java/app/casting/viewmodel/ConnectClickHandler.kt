/*
 * Handles a tap on a casting device. It logs analytics, then stops early if that device is already
 * streaming. Otherwise it starts a fresh connection attempt: it replaces any earlier connect job
 * with a timeout task, resets streaming, and registers the activity's single-device listener
 * before calling connect, so that connection callbacks reach that listener.
 */
package app.casting.viewmodel

import app.analytics.EventUtils
import app.model.DeviceModel
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import app.cast.ResetState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ConnectClickHandler(private val activity: CastingDeviceActivity) :
    (DeviceModel) -> Unit {
    override fun invoke(it: DeviceModel) {
        EventUtils.sendEvent(activity.activity, "casting_connect_click")
        EventUtils.sendEvent(activity.activity, "casting_connect_clck_" + it.deviceType?.name)

        EventUtils.logEvent(activity.activity, "conntect_btn_click")
        // Devices match by IP address, and only while StreamingManager reports an active
        // connection.
        val isSameDevice =
            StreamingManager.isConnected() && StreamingManager.connectedDevice?.ipAddress == it.connectableDevice?.ipAddress

        if (isSameDevice) {
            // No connection attempt starts here, so clearing the selection rebinds the row to show
            // its connect button instead of the progress bar.
            activity.availableAdapter.clearSelection()
            EventUtils.showSafeToast(activity.activity,
                "Device Already Connected"
            )
            return
        }

        // Only one connect timeout runs at a time, so the earlier one is cancelled first.
        activity.connectJob?.cancel()
        activity.connectJob = activity.lifecycleScope.launch(block = com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.ConnectTimeoutTask(activity))
        activity.isPaused = true
        StreamingManager.disconnectAndReset()

        activity.singleDeviceListener.scope.launch(block = ResetState(activity.singleDeviceListener))
        it.connectableDevice?.addListener(activity.singleDeviceListener)
        it.connectableDevice?.setPairingType(null)
        it.connectableDevice?.connect()
    }

}

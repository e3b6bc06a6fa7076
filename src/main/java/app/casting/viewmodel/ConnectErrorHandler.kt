package app.casting.viewmodel

import com.connectsdk.device.ConnectableDevice
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity

/** The cancel button of the PIN dialog: gives the pending connection up. */
class ConnectErrorHandler(
    private val device: ConnectableDevice?,
    private val activity: CastingDeviceActivity
) : () -> Unit {
    override fun invoke() {
        activity.connectJob?.cancel()
        CastingDeviceActivity.disconnectDevice(device, activity)
    }
}

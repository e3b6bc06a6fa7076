package app.casting.viewmodel

import androidx.lifecycle.lifecycleScope
import com.connectsdk.device.ConnectableDevice
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.ConnectTimeoutTask
import kotlinx.coroutines.launch

/**
 * The pair button of the PIN dialog: sends the code shown on the TV to the device and restarts
 * the connect timeout while the device answers.
 */
class ConnectSuccessHandler(
    private val device: ConnectableDevice?,
    private val activity: CastingDeviceActivity
) : (String) -> Unit {
    override fun invoke(pin: String) {
        device?.sendPairingKey(pin)
        activity.connectJob?.cancel()
        activity.connectJob = activity.lifecycleScope.launch(block = ConnectTimeoutTask(activity))
    }
}

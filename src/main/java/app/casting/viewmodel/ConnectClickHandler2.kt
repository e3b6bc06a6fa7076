package app.casting.viewmodel

import androidx.lifecycle.lifecycleScope
import app.analytics.EventUtils
import kotlinx.coroutines.launch
import com.connectsdk.device.ConnectableDevice
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.ConnectTimeoutTask

/**
 * The confirm button of the first-screen pairing dialog: the user has accepted on the TV, so the
 * connect timeout runs again while the device finishes connecting.
 */
class ConnectClickHandler2(
    private val device: ConnectableDevice?,
    private val activity: CastingDeviceActivity
) : () -> Unit {
    override fun invoke() {
        EventUtils.sendEvent(activity.activity, "casting_first_screen_confirm_" + device?.friendlyName)
        activity.connectJob?.cancel()
        activity.connectJob = activity.lifecycleScope.launch(block = ConnectTimeoutTask(activity))
    }
}

package app.casting.viewmodel

import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity

/** Back on the device screen: stops a pending connect timeout and closes the screen with no result. */
class ConnectDialogAction(private val activity: CastingDeviceActivity) : () -> Unit {
    override fun invoke() {
        activity.connectJob?.cancel()
        activity.finish()
    }
}

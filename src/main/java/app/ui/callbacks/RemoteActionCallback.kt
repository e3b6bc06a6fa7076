package app.ui.callbacks

import app.remote.ui.RokuConnection
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity

/**
 * Runs once the default remote's disconnect ad is done or has failed (RemoteDisconnectAction,
 * mode 3, the only mode its callers pass): drops the connected TV and shows the disconnected state.
 */
class RemoteActionCallback(private val activity: DefaultRemoteActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        RokuConnection.disconnectDevice()
        activity.showDisconnectedState()
    }
}

package app.ui.callbacks

import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.ConnectionState

/**
 * Runs once the Android remote's disconnect ad is done (mode 1): the remote goes back to its
 * not-connected look and the view model drops the TV connection.
 */
class AndroidRemoteCallback(private val activity: AndroidRemoteActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        activity.resetConnectionUi()
        activity.viewModel2.handleEvent(ConnectionState.ForcelyDisconnect)
    }
}

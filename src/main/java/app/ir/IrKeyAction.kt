package app.ir

import com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity.IrRemoteActivity
import ircodes.IrCode

/**
 * Sends one key's IR code from the IR remote, after the key's interstitial step.
 */
class IrKeyAction(
    private val activity: IrRemoteActivity,
    private val code: Any
) : () -> Unit {
    override fun invoke() {
        activity.consumerController.transmit(code as IrCode)
    }
}

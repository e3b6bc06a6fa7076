/*
 * Sends a SamsungRemoteButton's key code through SamsungConnection, with MultiActionCallback mode
 * 1 as the callback, and then vibrates. A button named Play instead flips the activity's
 * connectionEnabled flag. It sends KEY_PAUSE when the flag was true and KEY_PLAY when it was
 * false.
 */
package app.ui.callbacks

import app.analytics.SamsungRemoteButton
import app.connection.SamsungConnection
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

class SamsungPlayPauseAction(
    private val command: SamsungRemoteButton,
    private val activity: SamsungRemoteActivity
) : Function0<Unit> {

    override fun invoke() {
        val keyCode = command.keyCode.let { code ->
            if (command.btnName == "Play") {
                val pause = activity.connectionEnabled
                activity.connectionEnabled = !pause
                if (pause) "KEY_PAUSE" else "KEY_PLAY"
            } else {
                code
            }
        }

        SamsungConnection.sendCommand(
            keyCode,
            MultiActionCallback(activity, 1),
            null
        )

        activity.vibratorController.vibrate()
    }
}

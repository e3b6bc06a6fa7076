/*
 * Function0 whose mode decides how its two untyped constructor values are read. Mode 0 treats them
 * as a SamsungRemoteActivity and a key label: it logs the press, maps the label to a
 * SamsungRemoteButton and sends the key code through SamsungConnection with null callbacks, then
 * vibrates. Any other mode treats them as a Result and a FireRemoteActivity.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import app.analytics.SamsungRemoteButton
import app.connection.SamsungConnection
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity

class SamsungKeypadAction(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {

            0 -> {
                val activity = first as SamsungRemoteActivity
                val value = second as String

                EventUtils.logEvent(activity.activity, "Keypad_Numbers_${value}_Click")

                // A label other than the ten digits, a single space or "cross" returns from invoke
                // here. Nothing is sent and there is no vibration, although the log event was
                // already recorded.
                val button = when (value) {
                    "0" -> SamsungRemoteButton("0", "KEY_0")
                    "1" -> SamsungRemoteButton("1", "KEY_1")
                    "2" -> SamsungRemoteButton("2", "KEY_2")
                    "3" -> SamsungRemoteButton("3", "KEY_3")
                    "4" -> SamsungRemoteButton("4", "KEY_4")
                    "5" -> SamsungRemoteButton("5", "KEY_5")
                    "6" -> SamsungRemoteButton("6", "KEY_6")
                    "7" -> SamsungRemoteButton("7", "KEY_7")
                    "8" -> SamsungRemoteButton("8", "KEY_8")
                    "9" -> SamsungRemoteButton("9", "KEY_9")
                    " " -> SamsungRemoteButton(" ", "KEY_SPACE")
                    "cross" -> SamsungRemoteButton("cross", "KEY_DELETE")
                    else -> return
                }

                // A space is mapped but never sent, yet it still vibrates. For example " " skips
                // sendCommand, while "cross" sends KEY_DELETE.
                if (button.keyCode != "KEY_SPACE") {
                    SamsungConnection.sendCommand(button.keyCode, null, null)
                }

                activity.vibratorController.vibrate()
            }

            else -> {
                // Only a failed result is reported to the Fire TV screen
                val error = (first as Result<*>).exceptionOrNull()
                if (error != null) {
                    (second as FireRemoteActivity).handleButtonFailure(error)
                }
            }
        }
    }
}

/*
 * Logs a click event named after the button and vibrates, without sending any key code, unlike
 * ButtonPressHandler.
 */
package androidremote.ui

import app.analytics.EventUtils
import app.analytics.AndroidRemoteButton
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

internal class ButtonVibrateAction(private val button: AndroidRemoteButton, private val activity: AndroidRemoteActivity) : () -> Unit {
    override fun invoke() {
        EventUtils.logEvent(activity.activity, "Andr_Btn_Click_${button.btnName}")
        activity.vibratorController.vibrate()
    }
}

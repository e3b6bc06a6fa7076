package androidremote.ui

import app.analytics.EventUtils
import app.analytics.RemoteButton
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

private class ButtonVibrateAction(private val button: RemoteButton, private val activity: AndroidRemoteActivity) : () -> Unit {
    override fun invoke() {
        // Only logs and vibrates; unlike ButtonPressHandler, it sends no key.
        EventUtils.logEvent(activity.activity, "Andr_Btn_Click_${button.buttonName}")
        activity.vibratorController.vibrate()
    }
}

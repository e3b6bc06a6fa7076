/*
 * Runs one remote button press: it logs a click event named after the button, sends a key code to
 * the TV and then vibrates. Only PlayPause is handled differently.
 */
package androidremote.ui

import app.analytics.EventUtils
import app.analytics.AndroidRemoteButton
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

internal class ButtonPressHandler(private val button: AndroidRemoteButton, private val activity: AndroidRemoteActivity) : () -> Unit {
    override fun invoke() {
        if (button.btnName == "PlayPause") {
            EventUtils.logEvent(activity.activity, "Andr_Btn_Click_${button.btnName}")
            // 127 = KEYCODE_MEDIA_PAUSE, 126 = KEYCODE_MEDIA_PLAY
            if (activity.shouldShowAds) {
                activity.sendKey(127)
            } else {
                activity.sendKey(126)
            }
            activity.shouldShowAds = !activity.shouldShowAds
        } else {
            EventUtils.logEvent(activity.activity, "Andr_Btn_Click_${button.btnName}")
            activity.sendKey(button.keyCode)
        }
        activity.vibratorController.vibrate()
    }
}

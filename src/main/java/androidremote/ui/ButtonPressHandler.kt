package androidremote.ui

import app.analytics.EventUtils
import app.analytics.RemoteButton
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

private class ButtonPressHandler(private val button: RemoteButton, private val activity: AndroidRemoteActivity) : () -> Unit {
    override fun invoke() {
        if (button.buttonName == "PlayPause") {
            EventUtils.logEvent(activity.activity, "Andr_Btn_Click_${button.buttonName}")
            // 127 = KEYCODE_MEDIA_PAUSE, 126 = KEYCODE_MEDIA_PLAY
            if (activity.shouldShowAds) {
                activity.sendKey(127)
            } else {
                activity.sendKey(126)
            }
            activity.shouldShowAds = !activity.shouldShowAds
        } else {
            EventUtils.logEvent(activity.activity, "Andr_Btn_Click_${button.buttonName}")
            activity.sendKey(button.keyCode)
        }
        // Vibration follows every press, in either branch.
        activity.vibratorController.vibrate()
    }
}

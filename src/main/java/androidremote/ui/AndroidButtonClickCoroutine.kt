package androidremote.ui

import android.view.View
import app.analytics.buttons
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun androidButtonClickCoroutine(activity: AndroidRemoteActivity, view: View) {
    val button = buttons[view.getId()]
    // Views without a buttons entry are ignored; the press runs on the main dispatcher.
    if (button != null) {
        withContext(Dispatchers.Main) {
            activity.showInterstitialThen(ButtonPressHandler(button, activity))
        }
    }
}

package androidremote.ui

import android.view.View
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import kotlinx.coroutines.withContext

private suspend fun androidButtonClickCoroutine(activity: AndroidRemoteActivity, view: View) {
    val button = activity.keyMappings[view.getId()]
    // Views without a keyMappings entry are ignored; the press runs on the main dispatcher.
    if (button != null) {
        withContext(activity.mainCoroutineDispatcher) {
            activity.showInterstitialThen(ButtonPressHandler(button, activity))
        }
    }
}

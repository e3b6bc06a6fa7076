package app.ui.callbacks

import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

/** Shows a text the Samsung screen was handed, as a message, on the UI thread it is posted to. */
class ShowTextRunnable(
    private val activity: SamsungRemoteActivity,
    private val text: String,
) : Runnable {
    override fun run() {
        activity.showMessage(text)
    }
}

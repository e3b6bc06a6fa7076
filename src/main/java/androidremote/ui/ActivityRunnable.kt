package androidremote.ui

import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

/**
 * Posted once the devices dialog is shown: clears the remote's pending flag, so the dialog can be
 * asked for again after it closes.
 */
class ActivityRunnable(private val activity: AndroidRemoteActivity) : Runnable {
    override fun run() {
        activity.hasPendingUpdate = false
    }
}

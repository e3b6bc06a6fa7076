/*
 * Ignores its Boolean argument. It clears isThemeApplied before calling applyThemeMode, then
 * starts MainActivity with new-task and clear-task flags, so every activity in the old task is
 * dropped.
 */
package app.ui.callbacks

import android.content.Intent
import com.renbeto.universal.tv.remote.all.RemoteApp
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity

class RestartHomeHandler(private val activity: SettingsActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val remoteApp = RemoteApp.instance as RemoteApp
        remoteApp.isThemeApplied = false
        remoteApp.applyThemeMode()
        remoteApp.startActivity(Intent(activity.activity, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }
}

/*
 * For one remote button, logs a click event whose name embeds the button's name, then vibrates.
 */
package app.ui.remote

import app.analytics.RemoteButton
import app.remoteconfig.AnalyticsLogger
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity

internal class FireButtonClickAction(
    private val activity: FireRemoteActivity,
    private val key: RemoteButton,
) : () -> Unit {
    override fun invoke() {
        // A key whose buttonName is X logs the event Fire_Btn_Click_X.
        AnalyticsLogger.logEvent(activity.activity, "Fire_Btn_Click_${key.buttonName}")
        activity.vibratorController.vibrate()
    }
}

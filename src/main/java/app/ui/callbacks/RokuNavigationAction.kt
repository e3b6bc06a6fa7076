/*
 * No-argument action with two unrelated branches picked by mode. Mode 0 logs a previous-button
 * click on RokuRemoteActivity and asks the connected device's MediaControl capability for
 * previous, reporting to the activity's responseListener. Other modes toggle PhotoCastActivity's
 * auto-advance: an active progress run is stopped, and otherwise a new AutoNextRunnable is
 * scheduled.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import com.connectsdk.service.capability.MediaControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.AutoNextRunnable
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class RokuNavigationAction(
    private val activity: BaseActivity,
    private val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {

            0 -> {
                val activity = activity as RokuRemoteActivity
                val activity1 = activity.activity
                val listener = activity.responseListener

                try {
                    EventUtils.logEvent(activity1, "Default_Previous_Btn_Click")

                    // Through the ?. chain nothing is sent when no device is connected or it lacks
                    // MediaControl, and exceptions are swallowed.
                    StreamingManager.connectedDevice
                        ?.getCapability(MediaControl::class.java)
                        ?.previous(listener)
                } catch (e: Exception) {
                }
            }

            else -> {
                val activity = activity as PhotoCastActivity
                if (activity.isProgressActive) {
                    activity.stopProgressUpdates()
                } else {
                    try {
                        // The runnable is stored in mRunnable before posting, so that field holds
                        // the one scheduled 200 ms later.
                        activity.mRunnable = AutoNextRunnable(activity)
                        activity.handler.postDelayed(activity.mRunnable, 200)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}

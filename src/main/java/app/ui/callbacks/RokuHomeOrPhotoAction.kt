/*
 * Holds two unrelated actions selected by actionType. Code 0 sends a Home key press from the Roku
 * remote screen to the currently connected casting device. Any other value shows the disconnect ad
 * on the photo casting screen, with a reset of the streaming session passed along to it.
 */
package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.analytics.EventUtils
import app.touch.CastingDisconnectAds
import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class RokuHomeOrPhotoAction(
    private val activity: BaseActivity,
    private val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> {
                val rokuRemoteActivity = activity as RokuRemoteActivity
                // Any exception from logging or the capability call is swallowed, so a failed Home
                // press gives no feedback beyond what responseListener reports.
                try {
                    EventUtils.logEvent(rokuRemoteActivity.activity, "Default_Home_Btn_Click")
                    val connectedDevice = StreamingManager.connectedDevice
                    if (connectedDevice != null) {
                        // Check if connected device supports KeyControl.
                        val keycontrol = connectedDevice.getCapability(KeyControl::class.java)
                        // A null capability skips the command through the safe call, just as a
                        // missing connected device does.
                        keycontrol?.home(rokuRemoteActivity.responseListener)
                    }
                } catch (e: Exception) {
                    // Ignore
                }
            }
            else -> {
                val photoCastActivity = activity as PhotoCastActivity
                // The reset lambda is passed to showDisconnectAd rather than run here, so when it
                // runs is up to that helper, which receives the lifecycle and lifecycleScope.
                CastingDisconnectAds.showDisconnectAd(
                    photoCastActivity.lifecycle,
                    photoCastActivity.activity,
                    photoCastActivity.myFullScreenAd,
                    photoCastActivity.lifecycleScope,
                    { StreamingManager.disconnectAndReset() }
                )
            }
        }
    }
}

package app.media.browser

import android.content.Intent
import app.analytics.DeviceDialogHelper
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity

/**
 * The player's cast icon, as the browser's: while a TV is connected it offers to disconnect (which
 * stops casting and leaves, as back does); otherwise it opens device selection.
 */
class CastPlayerStarter(private val activity: PlayerCastActivity) : () -> Unit {
    override fun invoke() {
        if (StreamingManager.isConnected()) {
            DeviceDialogHelper.showDisconnectDialog(activity.activity) { activity.handleBackPress() }
        } else {
            activity.startActivity(Intent(activity.activity, CastingDeviceActivity::class.java))
        }
    }
}

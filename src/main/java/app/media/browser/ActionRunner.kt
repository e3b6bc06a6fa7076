package app.media.browser

import app.analytics.DeviceDialogHelper
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity

/**
 * Disconnect on the player cast screen: asks to disconnect the TV; confirmed, casting stops and the
 * screen closes, as on back.
 */
class ActionRunner(private val activity: PlayerCastActivity) : () -> Unit {
    override fun invoke() {
        DeviceDialogHelper.showDisconnectDialog(activity.activity) { activity.handleBackPress() }
    }
}

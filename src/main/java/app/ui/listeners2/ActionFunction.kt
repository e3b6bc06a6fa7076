/*
 * Packs several unrelated screen actions into one no-argument function and picks the action by
 * actionId each time invoke runs. Id 0 shows a disconnect ad on the browser screen around a
 * casting reset. Id 1 disconnects the Roku remote and reopens device selection. Id 2 sends
 * fast-forward to the cast device, and any other id reads a config number. target is held as Any
 * and cast in each branch, so the creator must pair each id with the matching screen or provider,
 * or invoke throws ClassCastException.
 */
package app.ui.listeners2

import app.touch.CastingDisconnectAds
import androidx.lifecycle.lifecycleScope
import com.connectsdk.service.capability.MediaControl
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import app.ads5.RemoteAdConfigProvider
import app.remote.ui.RokuConnection
import app.analytics.EventUtils

class ActionFunction(
    private val target: Any,
    private val actionId: Int
) : Function0<Any?> {
    /**
     * Ids 0 to 2 return Unit. Any other id returns repeat_delay_multiplier from the remote
     * config.
     */
    override fun invoke(): Any? {
        return when (actionId) {
            // The reset is handed to CastingDisconnectAds as a callback instead of being called
            // here, so that helper decides when it runs.
            0 -> (target as BrowserActivity).let { act ->
                CastingDisconnectAds.showDisconnectAd(act.lifecycle, act.activity, act.myFullScreenAd, act.lifecycleScope) { StreamingManager.disconnectAndReset() }
                Unit
            }
            1 -> (target as RokuRemoteActivity).let { act ->
                EventUtils.logEvent(act.activity, "main_screen_tv_remote_disconnect_click")
                // The disconnect comes before the dialog, so the devices list opens with no device
                // attached.
                RokuConnection.disconnectDevice()
                act.showDevicesDialog()
                Unit
            }
            2 -> (target as DefaultRemoteActivity).let { act ->
                val activity = act.activity
                // Any exception from the logging or the media call is caught and dropped, so a
                // failed fast-forward leaves the screen as it was.
                try {
                    EventUtils.logEvent(activity, "Default_FastForward_Btn_Click")
                    // With no connected device or no MediaControl capability, the ?. calls stop
                    // and nothing is sent; the null argument passes no response listener.
                    StreamingManager.connectedDevice?.getCapability(MediaControl::class.java)?.fastForward(null)
                } catch (e: Exception) {
                }
                Unit
            }
            else -> (target as RemoteAdConfigProvider).remoteConfig.getLong("repeat_delay_multiplier")
        }
    }
}

/*
 * Runs one of three no-argument actions chosen by kind, each casting target to the type it needs.
 * Kind 0 opens the Roku text input dialog once, kind 1 sends channel-down to the device connected
 * through StreamingManager, and any other kind returns the instant_ad_timeout number from remote
 * config.
 */
package app.ui.callbacks

import app.ads5.RemoteAdConfigProvider
import app.analytics.EventUtils
import app.remote.ui.RemoteInputDialog
import com.connectsdk.service.capability.TVControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

/** Shared no-argument callback; [kind] selects the action run on [target]. */
class DefaultRemoteKeyAction0(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {

                RokuRemoteActivity.DEFAULT_INDEX
                val self = target as RokuRemoteActivity
                val findFragmentByTag =
                    self.getSupportFragmentManager()
                        .findFragmentByTag("rokuKeboardDialog")
                // An existing fragment with this tag means the dialog is already open, so repeated
                // taps do not stack a second one.
                if (findFragmentByTag != null) return Unit
                // The dialog is shown under the same tag the check above looks for, so later taps
                // find it while it stays added.
                RemoteInputDialog()
                    .show(self.getSupportFragmentManager(), "rokuKeboardDialog")
                Unit

            }

            1 -> {

                DefaultRemoteActivity.UNSET_FLAG
                val self = target as DefaultRemoteActivity
                val activity = self.activity
                // Any exception from logging or the channel call is swallowed; the press fails
                // silently and still returns Unit.
                try {
                    EventUtils.logEvent(activity, "Default_ChannelDown_Btn_Click")
                    val device = StreamingManager.connectedDevice
                    if (device != null) {
                        val tvControl =
                            device.getCapability(TVControl::class.java)
                        // channelDown runs only when the device offers TVControl; with no device
                        // or no capability nothing is sent.
                        tvControl?.channelDown(null)
                    }
                } catch (e: Exception) {
                }
                Unit

            }

            else -> {

                val self = target as RemoteAdConfigProvider
                // The Long from remote config is returned as the callback's result, unlike the
                // other kinds, which return Unit.
                self.remoteConfig.getLong("instant_ad_timeout")

            }
        }
    }
}

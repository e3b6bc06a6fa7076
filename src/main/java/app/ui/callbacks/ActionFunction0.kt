/*
 * Runs one of three no-argument actions chosen by kind, and each one casts the untyped target to
 * the type it needs, so a mismatched target throws ClassCastException. Kind 0 returns the target
 * as a RokuRemoteActivity. Kind 1 sends volume-down to the device connected through
 * StreamingManager. Any other kind returns the splash_counter number from remote config.
 */
package app.ui.callbacks

import app.ads5.RemoteAdConfigProvider
import app.analytics.EventUtils
import com.connectsdk.service.capability.VolumeControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

/** Shared no-argument callback; [kind] selects the action run on [target]. */
class ActionFunction0(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {

                RokuRemoteActivity.DEFAULT_INDEX
                // The cast is the block's last expression, so invoke returns the activity itself
                // rather than Unit.
                target as RokuRemoteActivity

            }

            1 -> {

                DefaultRemoteActivity.UNSET_FLAG
                val self = target as DefaultRemoteActivity
                val activity = self.activity
                // Any exception from logging or from the device call is swallowed, so a failed
                // press is silent and still returns Unit.
                try {
                    EventUtils.logEvent(activity, "Default_VolumDown_Btn_Click")
                    val device = StreamingManager.connectedDevice
                    if (device != null) {
                        val volumeControl =
                            device.getCapability(VolumeControl::class.java)
                        // Volume-down is sent only when the connected device offers VolumeControl;
                        // a missing device or capability sends nothing.
                        volumeControl?.volumeDown(null)
                    }
                } catch (e: Exception) {
                }
                Unit

            }

            else -> {

                val self = target as RemoteAdConfigProvider
                self.remoteConfig.getLong("splash_counter")

            }
        }
    }
}

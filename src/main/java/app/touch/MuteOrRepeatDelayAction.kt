/*
 * Produces one of two results chosen by kind. Kind 0 treats target as the default remote, toggles
 * TV mute through the connected device's volume control and returns Unit. Any other kind treats
 * target as a remote-config provider and returns a delay value.
 */
package app.touch

import androidx.appcompat.app.AppCompatActivity
import app.ads5.RemoteAdConfigProvider
import app.analytics.EventUtils
import com.connectsdk.service.capability.VolumeControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager

class MuteOrRepeatDelayAction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val activity = target as DefaultRemoteActivity
            val mActivity: AppCompatActivity = activity.activity
            try {
                EventUtils.logEvent(mActivity, "Default_Mute_Btn_Click")
                val mVolumeControl =
                    StreamingManager.connectedDevice?.getCapability(VolumeControl::class.java)
                // Flips the flag, then sends it, so the first tap mutes and successive taps
                // alternate the mute value.
                PlayPauseController.isMuted = !PlayPauseController.isMuted
                // The shared flag changes even when no device is connected, because a null
                // capability only skips this call.
                mVolumeControl?.setMute(PlayPauseController.isMuted, null)
            } catch (_: Exception) {
            }
            Unit
        }

        else -> {
            val config = target as RemoteAdConfigProvider
            // Scales the configured value by 1000; for example, a config value of 2 yields 2000.
            config.remoteConfig.getLong("initial_repeat_delay") * 1000
        }
    }
}

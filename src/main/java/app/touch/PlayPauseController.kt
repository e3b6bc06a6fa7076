/*
 * Holds app-wide playback flags and toggles play and pause on the connected TV's media-control
 * capability; isMuted is read and flipped by MuteOrRepeatDelayAction.
 */
package app.touch

import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventUtils
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager

object PlayPauseController {
    var isPaused: Boolean = false
    var isMuted: Boolean = false

    @JvmStatic
    fun togglePlayPause(mActivity: AppCompatActivity, listener: ResponseListener<Any?>?) {
        try {
            EventUtils.logEvent(mActivity, "Default_Play_Btn_Click")
            // Starting from false, the first call sends play and sets isPaused to true, and the
            // next call sends pause and sets it back to false.
            if (!isPaused) {
                // call play
                val mediaControl =
                    StreamingManager.connectedDevice?.getCapability(MediaControl::class.java)
                mediaControl?.play(listener)
            } else {
                // Call pause
                val mediaControl =
                    StreamingManager.connectedDevice?.getCapability(MediaControl::class.java)
                mediaControl?.pause(listener)
            }
            // Skipped if anything above throws, but still reached when no device is connected,
            // because a null capability just skips the call.
            isPaused = !isPaused

        } catch (_: Exception) {
        }
    }
}

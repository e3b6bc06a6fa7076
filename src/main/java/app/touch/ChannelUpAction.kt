/*
 * Tap handler that logs the channel-up event and asks the connected TV, through its TV-control
 * capability, to move up one channel.
 */
package app.touch

import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventUtils
import com.connectsdk.service.capability.TVControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager

class ChannelUpAction(private val remoteActivity: DefaultRemoteActivity) : () -> Unit {
    override fun invoke() {
        val activity: AppCompatActivity = remoteActivity.activity
        try {
            EventUtils.logEvent(activity, "Default_ChannelUp_Btn_Click")
            val mTVControl =
                StreamingManager.connectedDevice?.getCapability(TVControl::class.java)
            // A missing device or capability skips this call, and any Exception is swallowed, so
            // the tap then has no effect.
            mTVControl?.channelUp(null)
        } catch (_: Exception) {
        }
    }
}

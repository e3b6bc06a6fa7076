/*
 * Tap handler that logs the home-button event and sends a home key to the connected TV through its
 * key-control capability.
 */
package app.touch

import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventUtils
import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager

class HomeAction(private val remoteActivity: DefaultRemoteActivity) : () -> Unit {
    override fun invoke() {
        val activity: AppCompatActivity = remoteActivity.activity
        try {
            EventUtils.logEvent(activity, "Default_Home_Btn_Click")
            val keyControl =
                StreamingManager.connectedDevice?.getCapability(KeyControl::class.java)
            // With no connected device or no key control this call is skipped, and any Exception
            // is swallowed so the tap never propagates it.
            keyControl?.home(null)
        } catch (_: Exception) {

        }
    }
}

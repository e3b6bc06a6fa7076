/*
 * Handles taps on the Samsung remote's cast icon. After logging the click, it either tries to
 * reconnect or asks the user to confirm a disconnect, depending on the connection state.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.EventUtils
import app.connection.SamsungConnection
import app.databinding.SamsungRemoteBinding
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

class DisconnectClickListener(
    private val binding: SamsungRemoteBinding,
    private val activity: SamsungRemoteActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        EventUtils.logEvent(activity.activity, "CastIcon_Click")
        // It reconnects only when the session is down and the connection-lost panel is not already
        // shown. When that panel is visible, the disconnect dialog is offered instead.
        if (!SamsungConnection.isConnected() && binding.clConnectionLost.visibility != View.VISIBLE) {
            activity.reconnect()
        } else {
            EventUtils.logEvent(activity.activity, "Dialogue_DisconnectTV_Click")
            activity.dialogHelper.showDisconnectDialog(
                activity.activity,
                BindingInflateFunction0(activity, 1)
            )
        }
    }
}

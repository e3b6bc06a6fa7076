/*
 * Handles the cast icon on the remote screen by logging the tap, then opening the device picker or
 * a disconnect dialog whose confirmation runs RemoteLifecycleInitializer with argument 0.
 */
package app.ui.callbacks

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import app.databinding.RokuRemoteBinding
import app.remote.ui.RokuConnection
import app.analytics.DeviceDialogHelper
import app.analytics.EventUtils

class CastIconClickListener(
    private val binding: RokuRemoteBinding,
    private val remoteActivity: RokuRemoteActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val b = binding
        val a = remoteActivity
        EventUtils.logEvent(a.activity, "CastIcon_Click")
        // The picker opens only when no device is connected and the connection-lost layout is not
        // visible; a visible lost-connection layout leads to the disconnect dialog.
        if (!RokuConnection.isDeviceConnected() && b.clConnectionLost.visibility != View.VISIBLE) a.showDevicesDialog()
        else {
            EventUtils.logEvent(a.activity, "Dialogue_DisconnectTV_Click")
            DeviceDialogHelper.showDisconnectDialog(a.activity) { RemoteLifecycleInitializer(a, 0).invoke() }
        }
    }
}

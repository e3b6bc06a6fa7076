/*
 * Runs when a cast device reports it is ready. It records analytics, shows a connected toast and
 * cancels the activity's pending connect timeout. When the ready state carries a device, it closes
 * the confirm and pairing dialogs, clears the list selection and finishes the activity with
 * RESULT_OK; otherwise the activity stays open.
 */
package app.casting.viewmodel

import android.app.Activity
import com.renbeto.universal.tv.remote.all.R
import app.analytics.EventUtils
import app.analytics.dismissDialogSafely
import app.cast.CastDeviceState
import logging.AppLogger
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity

class DeviceConnectedHandler(
    private val activity: CastingDeviceActivity,
    private val connectedState: CastDeviceState
) : () -> Unit {

    override fun invoke() {
        EventUtils.sendEvent(activity.activity, "casting_device_connected")
        EventUtils.sendEvent(
            activity.activity,
            "casting_device_connected_" + (connectedState as CastDeviceState.DeviceReady).connectableDevice?.friendlyName
        )
        EventUtils.showSafeToast(activity.activity,
            activity.getString(R.string.connected_msg)
        )

        activity.connectJob?.cancel()

        connectedState.connectableDevice?.let { device ->
            try {
                activity.dialogUtils.confirmDialog?.dismiss()
                activity.dialogUtils.pairingDialog?.dismissDialogSafely()
                activity.dialogUtils.pairingDialog?.dismissDialogSafely()
                activity.dialogUtils.pairingDialog = null
            } catch (e: Exception) {
                AppLogger.logError(e.message.toString())
            }

            activity.availableAdapter.clearSelection()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}

/*
 * A no-argument action whose int type picks the work. Type 0 sends Home to the connected device,
 * type 1 opens the devices dialog on FireRemoteActivity, and any other value sends volume-down.
 * Both key branches go through StreamingManager.connectedDevice and Connect SDK capabilities, so
 * with no device connected they only log the analytics event. As with the other handlers, the
 * activity is cast to the class the type expects.
 */
package app.ui.callbacks

import app.analytics.EventUtils
import androiddevices.AndroidDevicesDialogFragment
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.VolumeControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity

class DeviceKeyActionHandler(
    private val activity: BaseNativeBatteryHotspotPermissionActivity,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                activity as RokuRemoteActivity
                val context = activity.activity
                // The activity's response listener receives the outcome of the home command.
                val listener = activity.responseListener
                try {
                    EventUtils.logEvent(context, "Default_Home_Btn_Click")
                    StreamingManager.connectedDevice?.let {
                        // A null capability makes the safe call skip the command rather than fail.
                        val keyControl = it.getCapability(KeyControl::class.java)
                        keyControl?.home(listener)
                    }

                } catch (e: java.lang.Exception) {
                    // Ignore failures while sending the key
                }
            }
            1 -> {
                activity as FireRemoteActivity
                // The dialog is shown, and the connection UI reset, only when no fragment is found under
                // the same tag the dialog is shown under.
                if (activity.supportFragmentManager.findFragmentByTag("RokuDevicesDialogFragment") == null) {
                    val appsDialog = AndroidDevicesDialogFragment()
                    appsDialog.show(activity.supportFragmentManager, "RokuDevicesDialogFragment")
                    activity.resetConnectionUi()
                }
            }
            else -> {
                activity as DefaultRemoteActivity
                val context = activity.activity
                try {
                    EventUtils.logEvent(context, "Default_VolumDown_Btn_Click")
                    StreamingManager.connectedDevice?.let {
                        val keyControl = it.getCapability(VolumeControl::class.java)
                        // The null response listener means the outcome of volume-down is never
                        // observed.
                        keyControl?.volumeDown(null)
                    }
                } catch (e: java.lang.Exception) {
                    // Ignore failures while sending the key
                }
            }
        }
    }

}

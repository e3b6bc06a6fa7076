/*
 * Handles two unrelated actions, chosen by type. With 0, the Roku remote's mute state is toggled
 * on the connected device and tracked in PlayPauseController. With any other value, the brands
 * screen opens the remote screen that matches the selected device, or reveals a go-to-remote view
 * when no device is selected.
 */
package app.ui.callbacks

import android.content.Intent
import app.analytics.AnalyticsSetup
import app.analytics.EventUtils
import app.devices.toJson2
import app.model.DeviceType
import app.touch.PlayPauseController
import app.ui.visibility.ViewVisibility
import com.connectsdk.service.capability.VolumeControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class MuteOrBrandsAction(private val activity: BaseActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                RokuRemoteActivity.Companion.DEFAULT_INDEX
                // This cast happens before the try, so a non-Roku activity with type 0 throws
                // ClassCastException.
                val typed = activity as RokuRemoteActivity
                val context = typed.activity
                val listener = typed.responseListener
                try {
                    EventUtils.logEvent(context, "Default_Mute_Btn_Click")
                    val device = StreamingManager.connectedDevice
                    val control = device?.getCapability(VolumeControl::class.java)
                    // Sends the toggled flag, then stores it. The flag still flips when no device
                    // or VolumeControl exists, but it does not flip if setMute throws.
                    control?.setMute(!PlayPauseController.isMuted, listener)
                    PlayPauseController.isMuted = !PlayPauseController.isMuted
                } catch (e: Exception) {
                    // ignored
                }
            }

            else -> {
                BrandsActivityAB.Companion.VISIBLE_FLAG
                // The brands branch has no try block, so exceptions from the cast, the JSON
                // conversion or startActivity reach the caller.
                val typed = activity as BrandsActivityAB
                // The selected device is read once. A null value means no device has been chosen
                // yet.
                val device = AnalyticsSetup.selectedDevice.value
                if (device != null) {
                    // Samsung, Roku, Android and FireTV each get their own screen. Every other
                    // device type falls back to DefaultRemoteActivity.
                    val activityClass = when (device.deviceType) {
                        DeviceType.SAMSUNG -> SamsungRemoteActivity::class.java
                        DeviceType.ROKU -> RokuRemoteActivity::class.java
                        DeviceType.ANDROID -> AndroidRemoteActivity::class.java
                        DeviceType.FIRETV -> FireRemoteActivity::class.java
                        else -> DefaultRemoteActivity::class.java
                    }
                    Intent(typed.activity, activityClass).apply {
                        // Android devices pass their URI under "recentDevice". All others pass the
                        // UI model as JSON under the same key, so each target screen reads one
                        // extra name.
                        if (device.deviceType == DeviceType.ANDROID) {
                            putExtra("recentDevice", device.androidDeviceUri)
                        } else {
                            putExtra("recentDevice", device.toUiModel().toJson2())
                        }
                        // The activity starts inside apply, after the extra is set on this same
                        // Intent.
                        typed.startActivity(this)
                    }
                } else {
                    // With no selected device, nothing is launched, and the go-to-remote view is
                    // shown instead.
                    ViewVisibility.show(typed.binding.clGoToRemote)
                }
            }
        }
    }
}

/*
 * Bundles four screen callbacks into one function object: the constructor's kind picks a branch in
 * invoke, and target is cast to the screen that branch expects. Kinds 0, 1 and 2 act on local
 * screens by closing the Samsung remote, opening the brands list, or starting the video picker.
 * Any other kind sends a key-down command to the device StreamingManager currently reports as
 * connected. A kind paired with a target of another type fails with a ClassCastException when
 * invoked, since nothing checks the pairing beforehand.
 */
package app.ui.callbacks

import android.content.Intent
import app.analytics.EventUtils
import app.media.browser.MediaType
import app.media.browser.getRequiredPermission
import app.media.browser.hasMediaPermission
import app.ui.onboarding.CastingMainFragment
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity.IrRemoteActivity

/** Remote screen callbacks, selected by [kind]. */
class RemoteKeyAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {/* Close the Samsung remote */
                val a = target as SamsungRemoteActivity
                a.finish()
            }
            1 -> {/* Open the brands list */
                val a = target as IrRemoteActivity
                EventUtils.sendEvent(a.activity, "Go_To_SmartRemote_Click")
                a.startActivity(Intent(a.activity, BrandsActivity::class.java))
            }
            2 -> {/* Videos Click */
                val a = target as CastingMainFragment
                EventUtils.sendEvent(a.requireActivity(), "screen_casting_video_click")
                // Set before the permission check, because hasMediaPermission and
                // getRequiredPermission are both called on this field.
                a.mediaType = MediaType.Video
                val alreadyGranted = a.mediaType.hasMediaPermission(a.requireActivity())
                if (alreadyGranted) {
                    a.pickerLauncher.launch(a.mediaType.getRequiredPermission())
                } else {
                    a.pickerLauncher.launch(a.mediaType.getRequiredPermission())
                }
            }
            else -> {
                /* Default remote: key down */
                val a = target as DefaultRemoteActivity
                val c = a.activity
                // The try also covers the analytics call, so an exception from logging stops the
                // key from being sent and is swallowed along with any send failure.
                try {
                    EventUtils.logEvent(c, "Default_Down_Btn_Click")
                    // Null when no device is connected; the safe call then leaves keyControlc null
                    // and no key is sent.
                    val device: ConnectableDevice? = StreamingManager.connectedDevice
                    val keyControlc = device?.getCapability(KeyControl::class.java)
                    if (keyControlc != null) {
                        keyControlc.down(null)
                    }
                } catch (e: Exception) {
                    // Remote commands fail silently
                }
            }
        }
    }
}

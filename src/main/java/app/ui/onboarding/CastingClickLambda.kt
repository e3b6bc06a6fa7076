/*
 * Runs one of three click actions chosen by kind, casting target to the type that branch needs.
 * Kind 0 logs a photo-tab event, sets the fragment's media type to images and launches its
 * permission request for that type. Kind 1 logs an event and sends an up key to the connected
 * device if it has key control. Any other kind returns the target's activity property. A target of
 * the wrong type for its kind throws ClassCastException.
 */
package app.ui.onboarding

import app.analytics.EventUtils
import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import app.media.browser.MediaType
import app.media.browser.getRequiredPermission
import app.media.browser.hasMediaPermission

class CastingClickLambda(private val target: Any, private val kind: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment = target as CastingMainFragment
                EventUtils.logEvent(
                    fragment.requireActivity(),
                    "screen_casting_photo_click"
                )
                val type: MediaType = MediaType.Image
                // Both launch calls below read the permission from fragment.mediaType, so it must
                // hold the image type before either runs.
                fragment.mediaType = type
                val granted = type.hasMediaPermission(fragment.requireActivity())
                val launcher = fragment.pickerLauncher
                if (granted) {
                    launcher.launch(
                        fragment.mediaType.getRequiredPermission()
                    )
                } else {
                    launcher.launch(
                        fragment.mediaType.getRequiredPermission()
                    )
                }
                return Unit
            }

            1 -> {
                val activity = (target as DefaultRemoteActivity).activity
                // Any exception from logging or the key send is swallowed, so a failed up press
                // has no effect and the branch still returns Unit.
                try {
                    EventUtils.logEvent(activity, "Default_Up_Btn_Click")
                    val device = StreamingManager.connectedDevice
                    // With no connected device, or one without KeyControl, nothing is sent.
                    if (device != null) {
                        val keyControl = device.getCapability(KeyControl::class.java)
                        if (keyControl != null) {
                            keyControl.up(null)
                        }
                    }
                } catch (e: Exception) {
                }
                return Unit
            }

            else -> {
                return (target as CastMediaActivity).activity
            }
        }
    }
}

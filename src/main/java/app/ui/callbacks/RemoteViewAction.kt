package app.ui.callbacks

import app.analytics.EventUtils
import app.analytics.ViewUtils
import app.databinding.ConstraintNestedBinding
import app.media.browser.MediaType
import app.media.browser.getRequiredPermission
import app.media.browser.hasMediaPermission
import app.model.isDefaultTheme
import app.ui.onboarding.CastingMainFragment
import app.extensions.hide
import app.extensions.show
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.VolumeControl
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity.IrRemoteActivity

/** Remote screen callbacks, selected by [kind]. */
class RemoteViewAction(private val kind: Int, private val target: Any) : () -> Any {
    /**
     * The result type depends on kind: Unit for actions, the activity itself for kind 1, and a
     * Boolean for kind 3. Callers must cast to match the kind they built.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {/* Samsung Touchpad Click*/
                val a = target as SamsungRemoteActivity
                with(a.binding) {
                    // Only the touchpad layout stays visible; the numpad and remote layouts are
                    // hidden.
                    clTouchPadLayout.show()
                    clNumpadLayout.hide()
                    clRemoteLayout.hide()
                    // color changes
                    ViewUtils.setTextColorRes(a, 2131100565, tvRemote)
                    // With theming enabled, the default theme gets the first color and any other
                    // theme the second. With theming off, the second is used too.
                    val colorTheme =
                        if (a.sharedPref.isDarkMode())
                            if (a.currentTheme.isDefaultTheme()) 2131100597 else 2131100598
                        else
                            2131100598
                    ViewUtils.setTextColorRes(a, 2131100565, tvTouchpad)
                    // tvRemote is colored twice. This later call wins, so it ends with the theme
                    // color, not the fixed one set above.
                    ViewUtils.setTextColorRes(a, colorTheme, tvNumpad, tvRemote, tvDevices)
                }
                Unit
            }
            1 -> {/* Returns the IR remote activity itself */
                target as IrRemoteActivity
            }
            2 -> {/* Audios Click */
                val a = target as CastingMainFragment
                EventUtils.sendEvent(a.requireActivity(), "screen_casting_audio_click")
                // mediaType must be set before the check, since both the permission check and
                // getRequiredPermission read it.
                a.mediaType = MediaType.Audio
                val alreadyGranted = a.mediaType.hasMediaPermission(a.requireActivity())
                if (alreadyGranted) {
                    a.pickerLauncher.launch(a.mediaType.getRequiredPermission())
                } else {
                    a.pickerLauncher.launch(a.mediaType.getRequiredPermission())
                }
                Unit
            }
            3 -> {/* Whether the panel has any children */
                val a = target as ConstraintNestedBinding
                // True only when changeMainLayout holds at least one child. An empty panel gives false.
                a.changeMainLayout.childCount > 0
            }
            else -> {
                /* Default remote: volume up */
                val a = target as DefaultRemoteActivity
                val c = a.activity
                try {
                    EventUtils.logEvent(c, "Default_VolumUp_Btn_Click")
                    // No device or no VolumeControl means no command. Exceptions are swallowed, so
                    // a failed volume step never reaches the caller.
                    val device: ConnectableDevice? = StreamingManager.connectedDevice
                    val volumeControl = device?.getCapability(VolumeControl::class.java)
                    if (volumeControl != null) {
                        volumeControl.volumeUp(null)
                    }
                } catch (e: Exception) {
                    // Remote commands fail silently
                }
                Unit
            }
        }
    }
}

/*
 * Bundles three screen callbacks selected by kind, with target cast to the type each branch needs.
 * Kind 0 switches the Samsung remote to its number pad and recolors the tab labels. Kind 1 opens
 * the in-app browser on a start page from the casting screen. Any other kind raises the volume on
 * the device StreamingManager reports as connected. A mismatched kind and target fails with a
 * ClassCastException at invoke time.
 */
package app.ui.callbacks

import android.content.Intent
import app.analytics.EventUtils
import app.analytics.ViewUtils
import app.model.isDefaultTheme
import app.ui.onboarding.CastingMainFragment
import app.extensions.hide
import app.extensions.show
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.VolumeControl
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

/** Remote screen callbacks, selected by [kind]. */
class SamsungLayoutAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {/* Samsung Numpad Click*/
                val a = target as SamsungRemoteActivity
                with(a.binding) {
                    clRemoteLayout.hide()
                    clNumpadLayout.show()
                    clTouchPadLayout.hide()
                    // color changes
                    ViewUtils.setTextColorRes(a, 2131100565, tvNumpad)
                    // tvRemote gets the fixed color here and is recolored by the theme call
                    // below, which wins.
                    ViewUtils.setTextColorRes(a, 2131100565, tvRemote)
                    // Dark mode with the default theme picks one color, while dark mode with
                    // another theme and light mode both pick the other.
                    val colorTheme =
                        if (a.sharedPref.isDarkMode())
                            if (a.currentTheme.isDefaultTheme()) 2131100597 else 2131100598
                        else
                            2131100598
                    // Applied last, so these labels end with the theme color; only tvNumpad keeps
                    // the fixed color set above.
                    ViewUtils.setTextColorRes(a, colorTheme, tvTouchpad, tvRemote, tvDevices)
                }
            }
            1 -> {/* Browser of Casting*/
                val a = target as CastingMainFragment
                val intent = Intent(a.requireActivity(), BrowserActivity::class.java).apply {
                    putExtra("url", "https://www.google.com")
                    putExtra("openUrl", true)
                }
                a.startActivity(intent)
            }
            else -> {
                /* Default remote: volume up */
                val a = target as DefaultRemoteActivity
                val c = a.activity
                // An exception from logging or from the volume command is caught here and dropped.
                try {
                    EventUtils.logEvent(c, "Default_VolumUp_Btn_Click")
                    val device: ConnectableDevice? = StreamingManager.connectedDevice
                    // With no connected device or no VolumeControl support this stays null and no
                    // command goes out.
                    val volumeControl = device?.getCapability(VolumeControl::class.java)
                    if (volumeControl != null) {
                        volumeControl.volumeUp(null)
                    }
                } catch (e: Exception) {
                    // Remote commands fail silently
                }
            }
        }
    }
}

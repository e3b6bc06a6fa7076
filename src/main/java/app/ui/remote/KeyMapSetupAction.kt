/*
 * Fills the shared button registry with the Fire remote's buttons, each entry keyed by view id.
 * Filling happens only while the registry is empty, so later calls reuse the first mapping. It
 * then looks up the power button's entry and, if one exists, runs that button's click action after
 * an interstitial.
 */
package app.ui.remote

import android.view.KeyEvent
import androidremote.ui.ButtonMapHelper
import app.analytics.ButtonRegistry
import app.databinding.ActivityLayoutHolder
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity

internal class KeyMapSetupAction(
    private val binding: ActivityLayoutHolder,
    private val activity: FireRemoteActivity,
) : () -> Unit {
    override fun invoke() {
        with(activity.binding) {
            val keyClickMap = ButtonRegistry.buttons
            // Registration runs only when the registry is empty, so a registry filled by any
            // earlier call is never refilled or corrected here.
            if (keyClickMap.isEmpty()) {
                ButtonMapHelper.add("OK", 23, keyClickMap, btnOk.id)
                ButtonMapHelper.add("Return", KeyEvent.KEYCODE_BACK, keyClickMap, btnReturn.id)
                ButtonMapHelper.add("Home", KeyEvent.KEYCODE_HOME, keyClickMap, btnHome.id)
                ButtonMapHelper.add("Tv", 170, keyClickMap, btnTv.id)
                ButtonMapHelper.add("Left", 21, keyClickMap, btnLeft.id)
                ButtonMapHelper.add("Right", 22, keyClickMap, btnRight.id)
                ButtonMapHelper.add("Up", 19, keyClickMap, btnUp.id)
                ButtonMapHelper.add("Down", 20, keyClickMap, btnDown.id)
                ButtonMapHelper.add("VolumUp", KeyEvent.KEYCODE_VOLUME_UP, keyClickMap, btnVolumeUp.id)
                ButtonMapHelper.add("VolumDown", KeyEvent.KEYCODE_VOLUME_DOWN, keyClickMap, btnVolumeDown.id)
                ButtonMapHelper.add("UnMute", KeyEvent.KEYCODE_VOLUME_MUTE, keyClickMap, btnMute.id)
                ButtonMapHelper.add("FastForward", KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, keyClickMap, btnFastForward.id)
                ButtonMapHelper.add("Rewind", KeyEvent.KEYCODE_MEDIA_REWIND, keyClickMap, btnRewind.id)
                ButtonMapHelper.add("Next", 87, keyClickMap, btnNext.id)
                ButtonMapHelper.add("Power", KeyEvent.KEYCODE_POWER, keyClickMap, btnPower.id)
            }
            // The lookup uses the constructor's binding rather than the activity's. It finds an
            // entry only when that power button carries the same id that was registered; otherwise
            // nothing happens.
            keyClickMap[binding.btnPower.id]?.let { key ->
                activity.showInterstitialThen(FireButtonClickAction(activity, key))
            }
        }
    }
}

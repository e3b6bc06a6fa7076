/*
 * Single-argument callback whose mode picks the host activity. Mode 0 hides the
 * SamsungRemoteActivity banner through AdViewHelper and ignores the argument, while any other mode
 * reads the argument as a keypad number string.
 */
package app.ui.callbacks

import app.ads3.AdViewHelper
import app.analytics.EventUtils
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity

class DefaultRemoteAction(
    private val activity: BaseNativeBatteryHotspotPermissionActivity,
    private val mode: Int
) : Function1<Any, Unit> {

    override fun invoke(flag: Any) {
        when (mode) {

            0 -> {
                val activity = activity as SamsungRemoteActivity
                val view = activity.binding.bannerView

                AdViewHelper.hide(view)
            }

            else -> {
                val activity = activity as DefaultRemoteActivity
                // The press is logged at once, for example "5" logs Keypad_Numbers_5_Click.
                // Forwarding to MultiActionCallback with mode 2 is wrapped in runAfterAdVisit, so
                // it happens whenever that method runs its block.
                val number = flag as String

                EventUtils.logEvent(activity.activity, "Keypad_Numbers_${number}_Click")

                activity.runAfterAdVisit { MultiActionCallback(number, 2).invoke() }
            }
        }
    }
}

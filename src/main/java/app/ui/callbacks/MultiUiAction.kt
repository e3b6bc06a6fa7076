/*
 * Returns a value or performs a UI step for one of three hosts, chosen by kind, and the result is
 * typed Any so that a single class can serve callers that want different results. Kind 0 gives the
 * boarding screen's four icons, and kind 1 opens the Samsung keyboard dialog. Any other kind asks
 * the scanning fragment to show an interstitial ad, with the activity supplied by
 * ActivityValueSupplier. Completion goes to BoardingCallbackHandler and failure goes to
 * OnboardingActionLambda.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.connection.KeyInputDialog
import app.ui.onboarding.BoardingScanningFragment
import app.ui.onboarding.OnboardingActionLambda
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

class MultiUiAction(val host: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                val i = BoardingActivity.INITIAL_POSITION
                // The list runs from first to fourth icon, so index 0 is firstIcon and index 3 is
                // fourthIcon.
                listOf<AppCompatImageView>(
                    (host as BoardingActivity).binding.firstIcon,
                    host.binding.secondIcon,
                    host.binding.thirdIcon,
                    host.binding.fourthIcon)
            }

            1 -> {
                val i = SamsungRemoteActivity.INITIAL_FLAG
                val fragmentActivity: FragmentActivity = host as SamsungRemoteActivity
                // Checking the tag first means repeated taps do not stack a second keyboard dialog
                // while one is already attached under that tag.
                if (fragmentActivity.supportFragmentManager.findFragmentByTag("samsungKeyboardDialog") == null) {
                    KeyInputDialog().show(fragmentActivity.supportFragmentManager,"samsungKeyboardDialog")
                }
                // Unit is returned explicitly because each branch of the when is the function's
                // Any result.
                Unit
            }

            else -> {
                (host as BoardingScanningFragment).myFullScreenAd.showInterstitialAd(
                    lifecycle = host.lifecycle,
                    lifecycleScope = host.lifecycleScope,
                    adShowActivity = { ActivityValueSupplier(host, 1)() as Activity? },
                    adTag = "BoardingScanningFragment",
                    placement = "OnBoardingDeviceInterEnable",
                    adGroupType = "INTERSTITIAL_INITIAL",
                    adKey = "INTERSTITIAL_1",
                    onDone = { BoardingCallbackHandler(host, 1).invoke(it) },
                    onFailed = { OnboardingActionLambda(host, 0)(it) }
                )
                Unit
            }
        }
    }
}

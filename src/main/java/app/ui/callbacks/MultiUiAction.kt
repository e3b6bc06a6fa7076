package app.ui.callbacks

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.connection.KeyInputDialog
import app.ui.onboarding.BoardingScanningFragment
import app.ui.onboarding.OnboardingActionLambda
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

/**
 * kind 0 returns the four page indicators, kind 1 opens the keyboard dialog, and any other value
 * shows the onboarding interstitial.
 */
class MultiUiAction(val host: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                val i = BoardingActivity.INITIAL_POSITION
                // Kept in indicator order 1 to 4, which callers can use as page positions.
                listOf<AppCompatImageView>(
                    (host as BoardingActivity).binding.indicator1,
                    host.binding.indicator2,
                    host.binding.indicator3,
                    host.binding.indicator4)
            }

            1 -> {
                val i = SamsungRemoteActivity.DEFAULT_VALUE
                val fragmentActivity: FragmentActivity = host as SamsungRemoteActivity
                // The tag check keeps a repeated tap from stacking a second dialog. The same tag
                // must be used when showing it.
                if (fragmentActivity.supportFragmentManager.findFragmentByTag("samsungKeyboardDialog") == null) {
                    KeyInputDialog().show(fragmentActivity.supportFragmentManager,"samsungKeyboardDialog")
                }
                Unit
            }

            else -> {
                (host as BoardingScanningFragment).myFullScreenAd.showInterstitialAd(host.lifecycle, host.lifecycleScope, onItemClickListener = ActivityValueSupplier(host, 1), loadingStateListener =BoardingCallbackHandler(host, 1),adsTag = "BoardingScanningFragment",remoteKeyName = "OnBoardingDeviceInterEnable", adType1 = "INTERSTITIAL_INITIAL", adType2 ="INTERSTITIAL_1", listener = OnboardingActionLambda(host, 0))
                Unit
            }
        }
    }
}

package app.ui2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

/**
 * The activity counterpart of [AdLauncher]: a click first tries the INTERSTITIAL_1 ad for the
 * placement, and the click's own action runs once the ad is done or has failed.
 */
class AdClickListener(
    private val owner: BaseActivity,
    private val scope: LifecycleCoroutineScope,
    private val adTag: String,
    private val placement: String,
    private val activity: Activity,
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        owner.myFullScreenAd.showInterstitialAd(
            lifecycle = owner.lifecycle,
            lifecycleScope = scope,
            adShowActivity = { activity as FragmentActivity },
            adTag = adTag,
            placement = placement,
            adGroupType = "INTERSTITIAL_1",
            adKey = null,
            onDone = { onClick() },
            onFailed = { onClick() }
        )
    }
}

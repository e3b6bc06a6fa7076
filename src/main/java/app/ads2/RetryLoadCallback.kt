package app.ads2

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope

class RetryLoadCallback(
    private val adKey: String?,
    private val component: FullScreenAdComponent,
    private val lifecycle: Lifecycle,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val adShowActivity: () -> Activity?,
    private val callSite: String,
    private val placement: String,
    private val waitBeforeShow: Boolean,
    private val onDone: (Boolean) -> Unit,
    private val onFailed: (Exception) -> Unit
) : (Exception) -> Unit {
    /**
     * On failure, showAd is called again on the component for the adKey group, with the same
     * arguments, when an adKey exists. Otherwise the original error goes to onFailed.
     */
    override fun invoke(p1: Exception) {
        if (adKey != null) {
            component.showAd(
                lifecycle = lifecycle,
                lifecycleScope = lifecycleScope,
                adShowActivity = adShowActivity,
                callSite = callSite,
                placement = placement,
                adType = adKey,
                waitBeforeShow = waitBeforeShow,
                onDone = onDone,
                onFailed = onFailed
            )
        } else {
            onFailed(p1)
        }
    }
}

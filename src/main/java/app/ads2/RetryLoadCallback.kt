package app.ads2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope

class RetryLoadCallback(
    private val adUnitId: String?,
    private val loader: FullScreenAdComponent,
    private val lifecycle: Lifecycle,
    private val owner: LifecycleCoroutineScope,
    private val onShown: () -> Unit,
    private val placement: String,
    private val adTag: String,
    private val retry: Boolean,
    private val onLoaded: (Any?) -> Unit,
    private val onFailed: (Exception) -> Unit
) : (Exception) -> Unit {
    /**
     * On failure, showAd is called again on the loader with the same arguments when an ad unit id
     * exists. Otherwise the original error goes to onFailed.
     */
    override fun invoke(p1: Exception) {
        if (adUnitId != null) {
            loader.showAd(
                lifecycle = lifecycle,
                owner = owner,
                onShown = onShown,
                placement = placement,
                adTag = adTag,
                adUnit = adUnitId,
                retry = retry,
                onLoaded = onLoaded,
                onFailed = onFailed
            )
        } else {
            onFailed(p1)
        }
    }
}

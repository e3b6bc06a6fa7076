package app.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import app.ads2.FullScreenAdComponent
import com.renbeto.universal.tv.remote.all.RemoteApp

/**
 * The counted interstitial shown when a screen is left with Back, on the activity in front:
 * [brandsAndHomeAction] runs when it is done, [splashDoneCallback] when it fails and
 * [onBackAdDismiss] when it is dismissed.
 */
fun FullScreenAdComponent.showBackInterstitial(
    lifecycle: Lifecycle,
    lifecycleScope: LifecycleCoroutineScope,
    brandsAndHomeAction: () -> Unit,
    forClass: String,
    who: String,
    splashDoneCallback: () -> Unit,
    onBackAdDismiss: () -> Unit,
) = showInterCounterAd(
    lifecycle = lifecycle,
    lifecycleScope = lifecycleScope,
    adShowActivity = { RemoteApp.instance?.currentActivity },
    adTag = forClass,
    placement = who,
    onDone = { brandsAndHomeAction() },
    onFailed = { splashDoneCallback() },
    onAdDismiss = { onBackAdDismiss() },
)

/*
 * Shows the casting-disconnect interstitial and then runs the caller's continuation, so onGo runs
 * whether the ad finishes or fails.
 */
package app.touch

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui.onboarding.ShimmerOrActivitySupplier
import app.ads2.FullScreenAdComponent

object CastingDisconnectAds {
    @JvmStatic
    fun showDisconnectAd(
        lifecycle: Lifecycle,
        context: AppCompatActivity,
        myFullScreenAd: FullScreenAdComponent,
        lifecycleScope: LifecycleCoroutineScope,
        onGo: () -> Any?
    ) {
        // The activity is passed as a lambda, so a ShimmerOrActivitySupplier is built only when
        // the ad component calls it.
        myFullScreenAd.showInterstitialAd(
            lifecycle, lifecycleScope,
            { ShimmerOrActivitySupplier(context, 1).invoke() as Activity },
            "CastingDisconnect", "CastingDisconnectInterEnable",
            onDone = { onGo.invoke() },
            onFailed = ExceptionIgnoringAction { onGo.invoke() }
        )
    }
}

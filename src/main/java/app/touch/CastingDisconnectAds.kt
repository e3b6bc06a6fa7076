package app.touch

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui.onboarding.ShimmerOrActivitySupplier
import app.ads2.FullScreenAdComponent

object CastingDisconnectAds {
    fun showDisconnectAd(
        lifecycle: Lifecycle,
        context: AppCompatActivity,
        myFullScreenAd: FullScreenAdComponent,
        lifecycleScope: LifecycleCoroutineScope,
        onGo:  () -> Unit
    ) {
        // onGo runs when the ad is shown and also when it fails, so the disconnect flow continues
        // either way.
        myFullScreenAd.showAd(
            lifecycle, lifecycleScope,
            ShimmerOrActivitySupplier(context, 1),
            "CastingDisconnect", "CastingDisconnectInterEnable",
            onAdShowTrigger = { onGo.invoke() },
            onAdFailed = ExceptionIgnoringAction(onGo)
        )
    }
}

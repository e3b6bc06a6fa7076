/*
 * Shows a welcome screen with a native ad slot and a next button that leads on to
 * BoardingActivity, flagged as coming from the splash flow. onCreate sets the lazily inflated
 * binding as content and asks myNativeAd to load an ad with the "WelcomePageNativeEnable" and
 * "NATIVE_WELCOME" keys. It then wires imgNext to WelcomeClickListener.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import android.content.Intent
import android.os.Bundle
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import app.databinding.WelcomeBinding
import app.extensions.gone
import app.monetization.AdHolder
import app.ui.callbacks.WelcomeAdsAction
import app.ui.callbacks.WelcomeHasChildrenCheck
import app.ui.callbacks.WelcomeClickListener

class WelcomeActivity : BaseActivity() {
    val binding by lazy { WelcomeBinding.inflate(layoutInflater) }

    /**
     * Back does not close this screen. It opens BoardingActivity, and since this activity is not
     * finished here it stays in the back stack.
     */
    override fun handleBackPress() {
        openBoarding()
    }

    fun openBoarding() {
        startActivity(
            Intent(this@WelcomeActivity, BoardingActivity::class.java)
                .putExtra("isFromSplash", true),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The second-to-last lambda passes the loaded holder to WelcomeAdsAction. The last one
        // hides both the ad container and its shimmer placeholder.
        myNativeAd.loadNativeAdInto(
            lifecycle,
            adsViewModel,
            "WelcomePageNativeEnable",
            "WelcomeActivity",
            "NATIVE_WELCOME",
            WelcomeHasChildrenCheck(this) as () -> Boolean,
            { WelcomeAdsAction(this).invoke(it as AdHolder) },
            { binding.welcomeNative.gone(); binding.shimmerLayout.root.gone() },
        )

        binding.imgNext.setOnClickListener(WelcomeClickListener(this))
    }
}

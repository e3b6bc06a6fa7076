package app.ads2

import app.admob.callback.AdAnalytics
import com.mobile.monetization.admob.models.AdStrategyModel

/**
 * Starts loading one interstitial group with its strategy.
 */
class InterstitialAdRunnable(private val strategy: AdStrategyModel) : () -> Unit {
    override fun invoke() {
        AdAnalytics.install(strategy)
    }
}

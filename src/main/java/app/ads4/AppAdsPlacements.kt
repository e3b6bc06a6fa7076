/*
 * Decides whether each ad placement may show and which native ad layout to use, based on remote
 * config values. Every allow check reads a placement key from AdConfigProvider, logs the result
 * and then applies the purchase state from AppPreferences, so a purchase turns every allow check
 * off whatever the remote flag says. The layout choice ignores purchase state. The class keeps no
 * state beyond its injected collaborators.
 */
package app.ads4

import android.content.Context
import android.util.Log
import app.ads5.AdConfigProvider
import app.analytics.AppPreferences
import logging.AppLogger
import app.monetization.AdLayoutType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppAdsPlacements @Inject constructor(
    @ApplicationContext context: Context,
    val myPref: AppPreferences,
    val remoteConfigs: AdConfigProvider
) {

    /**
     * Reads the native ad layout from the remote config, falling back to
     * [AdLayoutType.LARGE_CTA_LARGE_TOP] when the value is empty or unknown.
     */
    fun getNativeAdMode(): AdLayoutType {
        var adMode: AdLayoutType = AdLayoutType.LARGE_CTA_LARGE_TOP

        remoteConfigs.rewardedStrategy("SelectCategoryNativeEnable_Type").let { value ->
            try {
                // valueOf matches constant names exactly, case included, so a name that matches no
                // constant throws IllegalArgumentException. The catch below then keeps the
                // default.
                if (value.isNotEmpty()) adMode = AdLayoutType.valueOf(value)
            } catch (e: Exception) {
                Log.e("AppAdsPlacementsTAG", "getNativeAdMode: ", e)
            }
        }

        return adMode
    }

    /**
     * Any placement flag (app open, splash interstitial, native, banner) under the same rule as
     * the checks below.
     */
    fun isPlacementAllowed(placement: String): Boolean {
        // The config value for this key must be a Boolean, or the cast throws ClassCastException
        // out of this method.
        val remoteData = remoteConfigs.stringReader(placement) as Boolean
        AppLogger.tag("AppAdsPlacementsTAG")
        AppLogger.log("isPlacementAllowed: $placement -> $remoteData")

        // Example: a remote value of true gives true before a purchase and false after, while
        // false stays false either way.
        return remoteData && !myPref.isPurchased()
    }

    /**
     * Uses the same rule as isPlacementAllowed, and the following checks do too; only the label in
     * the log line differs.
     */
    fun isAppOpenAllowed(placement: String): Boolean {
        val remoteData = remoteConfigs.stringReader(placement) as Boolean
        AppLogger.tag("AppAdsPlacementsTAG")
        AppLogger.log("isAppOpenAllowed: $placement -> $remoteData")

        return remoteData && !myPref.isPurchased()
    }

    fun isBannerAllowed(placement: String): Boolean {
        val remoteData = remoteConfigs.stringReader(placement) as Boolean
        AppLogger.tag("AppAdsPlacementsTAG")
        AppLogger.log("isBannerAllowed: $placement -> $remoteData")

        return remoteData && !myPref.isPurchased()
    }

    fun isInterstitialAllowed(placement: String): Boolean {
        val remoteData = remoteConfigs.stringReader(placement) as Boolean
        AppLogger.tag("AppAdsPlacementsTAG")
        AppLogger.log("isInterstitialAllowed: $placement -> $remoteData")

        return remoteData && !myPref.isPurchased()
    }

    fun isNativeAdAllowed(placement: String): Boolean {
        val remoteData = remoteConfigs.stringReader(placement) as Boolean
        AppLogger.tag("AppAdsPlacementsTAG")
        AppLogger.log("isNativeAdAllowed: $placement -> $remoteData")

        return remoteData && !myPref.isPurchased()
    }
}

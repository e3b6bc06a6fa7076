/*
 * Defines the splash ad as a rotation-fallback model whose single remote unit has type
 * INTERSTITIAL, not a separate splash type. It has no fallbacks, logging is off and its preference
 * key is SPLASH_AD.
 */
package app.ads.config

import com.mobile.monetization.admob.models.AdInfoRemoteModel
import com.mobile.monetization.admob.models.AdInfoRotationFallbackModel

object SplashAdConfig {

    val splashAdInfo = AdInfoRotationFallbackModel(
        adInfoRemoteModels = listOf(
            AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000013", adType = "INTERSTITIAL", adName = "Splash Interstitial", prefKey = "matched_inter_splash_rotation")
        ),
        adInfoFallbacks = listOf(
        ),
        showLogsByDefault = false,
        prefKey = "SPLASH_AD",
        adName ="Splash Ad"
    )

}

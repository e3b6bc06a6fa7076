/*
 * Maps interstitial placement keys to rotation-fallback models, each with one remote ad unit, an
 * empty fallback list and logging off by default. Each map key equals its model's prefKey, so
 * callers look up a placement by that string.
 */
package app.ads.config

import com.mobile.monetization.admob.models.AdInfoRemoteModel
import com.mobile.monetization.admob.models.AdInfoRotationFallbackModel

object InterstitialAdConfig {
    /**
     * A key that is not in this map makes Map.get return null, so a new placement must be added
     * here under the same string as its prefKey.
     */
    val interstitialAdInfos = mapOf(
        "INTERSTITIAL_1" to AdInfoRotationFallbackModel(
            adInfoRemoteModels = listOf(
                AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000002", adType = "INTERSTITIAL", adName = "Interstitial", prefKey = "matched_inter")
            ),
            adInfoFallbacks = listOf(
            ),
            prefKey = "INTERSTITIAL_1",
            adName = "Interstitial 1",
            showLogsByDefault = false,
            false
        ),
        "INTERSTITIAL_INITIAL" to AdInfoRotationFallbackModel(
            adInfoRemoteModels = listOf(
                AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000003", adType = "INTERSTITIAL", adName = "Interstitial Initial", prefKey = "matched_interstitial_initial")
            ),
            adInfoFallbacks = listOf(
            ),
            showLogsByDefault = false,
            prefKey = "INTERSTITIAL_INITIAL",
            adName = "Interstitial Initial"
        ),
    )

}

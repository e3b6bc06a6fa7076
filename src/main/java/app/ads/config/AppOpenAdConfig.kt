/*
 * Defines the app-open ad as a rotation-fallback model with one APP_OPEN remote ad unit and an
 * empty fallback list, stored under the preference key APP_OPEN.
 */
package app.ads.config

import com.mobile.monetization.admob.models.AdInfoRemoteModel
import com.mobile.monetization.admob.models.AdInfoRotationFallbackModel

object AppOpenAdConfig {

    val appOpenAdInfo = AdInfoRotationFallbackModel(
        adInfoRemoteModels = listOf(
            AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000001", adType = "APP_OPEN", adName = "App Open App Lovin", prefKey = "matched_app_open")
        ),
        adInfoFallbacks = listOf(
        ),
        prefKey = "APP_OPEN",
        adName = "App Open",
    )

}

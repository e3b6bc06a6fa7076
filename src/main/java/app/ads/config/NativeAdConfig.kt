/*
 * Declares every native ad placement as a map from placement key to an AdStrategyModel, so one
 * lookup can return either of two strategy kinds. Most entries are AdInfoRotationFallbackModel
 * with one remote unit and an empty mutable fallback list. NATIVE_COMMON carries two remote units,
 * and its adName does not match its key. NATIVE_ONBOARDING_BOTTOM_3 uses AdInfoInstancedModel
 * instead, with three remote units and no fallback list. Each remote unit has its own matched_
 * preference key, separate from the placement's prefKey.
 */
package app.ads.config

import com.mobile.monetization.admob.models.AdInfoInstancedModel
import com.mobile.monetization.admob.models.AdInfoRemoteModel
import com.mobile.monetization.admob.models.AdInfoRotationFallbackModel
import com.mobile.monetization.admob.models.AdStrategyModel

import java.util.ArrayList

object NativeAdConfig {
    /**
     * The explicit AdStrategyModel value type lets both model classes share one map and keeps
     * callers typed against that base model. NATIVE_COMMON is the only entry that does not set
     * showLogsByDefault, so it takes whatever default the model declares. listOf keeps each remote
     * list in the order written, so the onboarding units stay in order 1, 2, 3.
     */
    val nativeAdStrategies = mapOf<String, AdStrategyModel>(
        "NATIVE_LANGUAGE" to AdInfoRotationFallbackModel(
            adInfoRemoteModels = listOf(
                AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000004", adType = "NATIVE", adName = "Native Language", prefKey = "matched_native_language")
            ),
            adInfoFallbacks = ArrayList(),
            showLogsByDefault = false,
            prefKey = "NATIVE_LANGUAGE",
            adName = "Native Language"
        ),
        "NATIVE_PERMISSION" to AdInfoRotationFallbackModel(
            adInfoRemoteModels = listOf(
                AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000005", adType = "NATIVE", adName = "Native Permission", prefKey = "matched_native_permission")
            ),
            adInfoFallbacks = ArrayList(),
            showLogsByDefault = false,
            prefKey = "NATIVE_PERMISSION",
            adName = "Native Permission"
        ),
        "NATIVE_ONBOARDING_BOTTOM_3" to AdInfoInstancedModel(
            adInfoRemoteModels = listOf(
                AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000006", adType = "NATIVE", adName = "Native Onboarding 1", prefKey = "matched_native_onboarding_1"),
                AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000007", adType = "NATIVE", adName = "Native Onboarding 2", prefKey = "matched_native_onboarding_2"),
                AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000008", adType = "NATIVE", adName = "Native Onboarding 3", prefKey = "matched_native_onboarding_3"),
            ),
            prefKey = "NATIVE_ONBOARDING_BOTTOM_3",
            adName = "Native OnBoarding",
            showLogsByDefault = false
        ),
        "NATIVE_WELCOME" to AdInfoRotationFallbackModel(
            adInfoRemoteModels = listOf(
                AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000009", adType = "NATIVE", adName = "Native Welcome", prefKey = "matched_native_welcome")
            ),
            adInfoFallbacks = ArrayList(),
            showLogsByDefault = false,
            prefKey = "NATIVE_WELCOME",
            adName = "Native Welcome"
        ),
        "NATIVE_MAIN" to AdInfoRotationFallbackModel(
            adInfoRemoteModels = listOf(
                AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000010", adType = "NATIVE", adName = "Main Native", prefKey = "matched_native_main")
            ),
            adInfoFallbacks = ArrayList(),
            showLogsByDefault = false,
            prefKey = "NATIVE_MAIN",
            adName = "Native Main"
        ),
        "NATIVE_COMMON" to AdInfoRotationFallbackModel(
            adInfoRemoteModels = listOf(
                AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000011", adType = "NATIVE", adName = "Native Common", prefKey = "matched_native_common"),
                AdInfoRemoteModel(adId = "ca-app-pub-0000000000000000/0000000012", adType = "NATIVE", adName = "Native Common", prefKey = "matched_native_common_2"),
            ),
            adInfoFallbacks = ArrayList(),
            prefKey = "NATIVE_COMMON",
            adName = "Native Language 3"
        ),
    )

}

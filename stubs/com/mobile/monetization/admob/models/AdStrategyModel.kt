// Stand-in for the in-house ad library com.mobile.monetization.admob (the ad strategies the app
// configures and reads from remote config as JSON): only the members the app calls.
package com.mobile.monetization.admob.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdInfoRemoteModel(
    val adId: String,
    val adType: String,
    val adName: String,
    val prefKey: String,
)

/**
 * How the units of one ad group are loaded. The group is found by its adType, which is its prefKey
 * (e.g. INTERSTITIAL_1, NATIVE_LANGUAGE); repeat keeps it reloading after use.
 */
@Serializable
abstract class AdStrategyModel {
    abstract val adInfoRemoteModels: List<AdInfoRemoteModel>
    abstract val prefKey: String
    abstract val adName: String
    abstract val showLogsByDefault: Boolean
    abstract val repeat: Boolean

    val adType: String
        get() = prefKey
}

/** Units in turn, then the fallbacks. */
@Serializable
@SerialName("rotation_fallback")
data class AdInfoRotationFallbackModel(
    override val adInfoRemoteModels: List<AdInfoRemoteModel>,
    val adInfoFallbacks: List<AdInfoRemoteModel>,
    override val prefKey: String,
    override val adName: String,
    override val showLogsByDefault: Boolean = true,
    override val repeat: Boolean = true,
) : AdStrategyModel()

/** Units in turn. */
@Serializable
@SerialName("rotation")
data class AdInfoRotationModel(
    override val adInfoRemoteModels: List<AdInfoRemoteModel>,
    override val prefKey: String,
    override val adName: String,
    override val showLogsByDefault: Boolean = true,
    override val repeat: Boolean = true,
) : AdStrategyModel()

/** The first unit that loads, in priority order. */
@Serializable
@SerialName("priority")
data class AdInfoPriorityModel(
    override val adInfoRemoteModels: List<AdInfoRemoteModel>,
    override val prefKey: String,
    override val adName: String,
    override val showLogsByDefault: Boolean = true,
    override val repeat: Boolean = true,
) : AdStrategyModel()

/** One unit after the other until one loads. */
@Serializable
@SerialName("flat_fallback")
data class AdInfoFlatFallbackModel(
    override val adInfoRemoteModels: List<AdInfoRemoteModel>,
    override val prefKey: String,
    override val adName: String,
    override val showLogsByDefault: Boolean = true,
    override val repeat: Boolean = true,
) : AdStrategyModel()

/** Every unit loaded at once, one ad each. */
@Serializable
@SerialName("instanced")
data class AdInfoInstancedModel(
    override val adInfoRemoteModels: List<AdInfoRemoteModel>,
    override val prefKey: String,
    override val adName: String,
    override val showLogsByDefault: Boolean = true,
    override val repeat: Boolean = true,
) : AdStrategyModel()

/** Every ad group the app uses, by place. */
data class AppAdsConfig(
    val splashAd: AdStrategyModel,
    val appOpen: AdStrategyModel,
    val appNatives: Map<String, AdStrategyModel>,
    val appInters: Map<String, AdStrategyModel>,
) {
    /** Drops the groups with a unit of a type the library cannot load. */
    fun filterForKnownAdTypes(): AppAdsConfig {
        fun AdStrategyModel.known() = adInfoRemoteModels.all { it.adType in KNOWN_AD_TYPES }
        return copy(
            appNatives = appNatives.filterValues { it.known() },
            appInters = appInters.filterValues { it.known() },
        )
    }

    /** The stand-in holds no debug-only groups, so every group stays. */
    fun filterForDebug(): AppAdsConfig = this

    private companion object {
        val KNOWN_AD_TYPES = setOf("INTERSTITIAL", "REWARDED", "NATIVE", "APP_OPEN")
    }
}

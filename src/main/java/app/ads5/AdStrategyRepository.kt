package app.ads5

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.mobile.monetization.admob.models.AdInfoFlatFallbackModel
import com.mobile.monetization.admob.models.AdInfoPriorityModel
import com.mobile.monetization.admob.models.AdInfoRotationFallbackModel
import com.mobile.monetization.admob.models.AdInfoRotationModel
import com.mobile.monetization.admob.models.AdStrategyModel
import com.mobile.monetization.admob.models.AppAdsConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

@Singleton
class AdStrategyRepository @Inject constructor(
    @ApplicationContext context: Context,
    val remoteConfigs: AdConfigProvider
) {

    /**
     * Unknown keys and lenient syntax are accepted, so extra or loosely formatted remote fields do
     * not fail decoding.
     */
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        serializersModule = SerializersModule {
            // Only these four subclasses can be decoded as AdStrategyModel; any other type name
            // throws and falls back to the default.
            polymorphic(AdStrategyModel::class) {
                subclass(
                    AdInfoPriorityModel::class,
                    AdInfoPriorityModel.serializer()
                )
                subclass(
                    AdInfoRotationModel::class,
                    AdInfoRotationModel.serializer()
                )
                subclass(
                    AdInfoFlatFallbackModel::class,
                    AdInfoFlatFallbackModel.serializer()
                )
                subclass(
                    AdInfoRotationFallbackModel::class,
                    AdInfoRotationFallbackModel.serializer()
                )
            }
        }
    }


    fun fetchStrategy(
        model: AdStrategyModel,
        keyToString: () -> String,
        adKey: String
    ): AdStrategyModel {
        return try {
            val jsonConfig = keyToString()
            // An empty remote value means no override, so the default is returned without parsing.
            if (jsonConfig.isNotEmpty()) {
                json.decodeFromString(AdStrategyModel.serializer(), jsonConfig)
            } else {
                model
            }
        } catch (e: Exception) {
            Log.e("AdmobRemoteTAG", "getRemoteAppOpenAdStrategy: ", e)
            val bundle = Bundle().apply {
                putString("ad_type", adKey)
            }
            model
        }
    }

    /**
     * Builds the app's ad config: each default strategy, replaced by its remote JSON where one is
     * set, then filtered to the known ad types and for debug.
     */
    val reloadListener: () -> AppAdsConfig = {
        val config = AppAdsConfigHolder.config
        val splash = fetchStrategy(
            model = config.splashAd,
            keyToString = { remoteConfigs.stringValue("splash_ad_json") as String },
            adKey = "SPLASH_AD"
        )
        val openAd = fetchStrategy(
            model = config.appOpen,
            keyToString = { remoteConfigs.appOpenJson },
            adKey = "APP_OPEN"
        )
        // LinkedHashMap keeps the config's key order.
        val nativeList = LinkedHashMap<String, AdStrategyModel>().also {
            for ((key, value) in config.appNatives) {
                it[key] = fetchStrategy(
                    model = value,
                    keyToString = { remoteConfigs.appNativeJson },
                    adKey = key
                )
            }
        }
        val interstitialsList = LinkedHashMap<String, AdStrategyModel>().also {
            for ((key, value) in config.appInters) {
                it[key] = fetchStrategy(
                    model = value,
                    keyToString = { remoteConfigs.appInterJson },
                    adKey = key
                )
            }
        }

        // Fetched strategies replace the configured ones before the known-type and debug filters
        // run, so both filters see the fetched values.
        config.copy(
            splashAd = splash,
            appOpen = openAd,
            appNatives = nativeList,
            appInters = interstitialsList,
        ).filterForKnownAdTypes().filterForDebug()
    }
}

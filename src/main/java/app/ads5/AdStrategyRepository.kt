/*
 * Turns remote ad-strategy JSON into AdStrategyModel objects and falls back to a given default
 * when the JSON is empty or cannot be decoded. The shared json instance knows the four concrete
 * strategy classes, so one polymorphic decode can return any of them. fetchStrategy does a single
 * lookup and decode, while reloadListener produces the full AppAdsConfig through ActionSupplier.
 */
package app.ads5

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.ui.callbacks.ActionSupplier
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
     * ignoreUnknownKeys and isLenient let remote JSON that has extra fields or loosely quoted
     * values still decode, instead of falling through to the default.
     */
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        serializersModule = SerializersModule {
            // Registering these four subclasses lets an AdStrategyModel decode into any of them,
            // chosen by the discriminator in the JSON; a discriminator naming any other class
            // throws.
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


    /**
     * Calls keyToString only once. An empty string returns model unchanged, and a non-empty one is
     * decoded in place of model.
     */
    fun fetchStrategy(
        model: AdStrategyModel,
        keyToString: () -> String,
        adKey: String
    ): AdStrategyModel {
        // Any exception, whether from keyToString or from bad or unknown JSON, is logged and
        // answered with the default model, so callers always get a strategy.
        return try {
            val jsonConfig = keyToString()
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
     * set, then filtered to the known ad types and for debug (ActionSupplier's ad-config branch).
     */
    val reloadListener: () -> AppAdsConfig = { ActionSupplier(this, 2)() as AppAdsConfig }
}

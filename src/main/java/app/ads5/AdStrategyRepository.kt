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
        defaultStrategy: AdStrategyModel,
        fetchFromRemoteConfig: () -> String,
        tag: String
    ): AdStrategyModel {
        return try {
            val jsonConfig = fetchFromRemoteConfig()
            // An empty remote value means no override, so the default is returned without parsing.
            if (jsonConfig.isNotEmpty()) {
                json.decodeFromString(AdStrategyModel.serializer(), jsonConfig)
            } else {
                defaultStrategy
            }
        } catch (e: Exception) {
            Log.e("AdmobRemoteTAG", "getRemoteAppOpenAdStrategy: ", e)
            val bundle = Bundle().apply {
                putString("ad_type", tag)
            }
            defaultStrategy
        }
    }

    val reloadListener: ActionSupplier = ActionSupplier(this, 2)
}

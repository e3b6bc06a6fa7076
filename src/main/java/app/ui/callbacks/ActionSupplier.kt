/*
 * Turns a target object and an integer kind into a no-argument action, picking the behaviour with
 * a when on kind. Kind 0 sends a home key press to the connected device from a RokuRemoteActivity.
 * Kind 1 simply returns the target as an Activity. Any other kind rebuilds the ads config from
 * AppAdsConfigHolder through AdStrategyRepository.fetchStrategy and returns the filtered result.
 * The caller must pass a target of the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.ui.callbacks

import android.app.Activity
import app.ads5.AdStrategyRepository
import app.ads5.AppAdsConfigHolder
import com.mobile.monetization.admob.models.AdStrategyModel
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.connectsdk.service.capability.KeyControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import app.analytics.EventUtils

/**
 * The return type is Any? so one class can serve callers that want Unit, an Activity or an ads
 * config.
 */
class ActionSupplier(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> with(target as RokuRemoteActivity) {
                try {
                    EventUtils.logEvent(activity, "Default_Home_Btn_Click")
                    // The ?. chain skips the key press when no device is connected or it has no
                    // KeyControl, and any exception from logging or sending is caught and dropped.
                    StreamingManager.connectedDevice?.getCapability(KeyControl::class.java)
                        ?.home(responseListener)
                } catch (e: Exception) {
                }
                Unit
            }

            1 -> target as Activity

            else -> with(target as AdStrategyRepository) {
                val config = AppAdsConfigHolder.config
                // Each keyToString is passed as a lambda, so the remote config value is read only
                // if fetchStrategy calls it.
                val splash = fetchStrategy(
                    model = config.splashAd,
                    keyToString = { remoteConfigs.stringValue("splash_ad_json") as String },
                    adKey = "SPLASH_AD"
                )
                val openAd = fetchStrategy(
                    model = config.appOpen,
                    keyToString = { remoteConfigs.appOpenJson } ,
                    adKey = "APP_OPEN"
                )
                // LinkedHashMap keeps the config's key order.
                val nativeList = LinkedHashMap<String, AdStrategyModel>().also {
                    // Every native entry gets the same appNativeJson supplier and differs only by
                    // its map key used as adKey, so two natives {"a", "b"} give two fetchStrategy
                    // calls with adKey "a" and "b".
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

                // A new config is built from the fetched strategies rather than written back to
                // AppAdsConfigHolder, then filtered by ad type first and for debug second.
                config.copy(
                    splashAd = splash,
                    appOpen = openAd,
                    appNatives = nativeList,
                    appInters = interstitialsList,
                ).filterForKnownAdTypes().filterForDebug()
            }
        }
    }
}

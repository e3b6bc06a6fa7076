/*
 * Backs AdConfigProvider with Firebase Remote Config. The FirebaseRemoteConfig instance is created
 * by RemoteConfigInitializer the first time any member runs. Each lambda and getter reads its key
 * again on every call instead of caching it.
 */
package app.ads5

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteAdConfigProvider : AdConfigProvider {

    /**
     * lazy defaults to synchronized mode, so concurrent first calls still create a single
     * instance.
     */
    private val remoteConfigLazy: Lazy<FirebaseRemoteConfig> = lazy(RemoteConfigInitializer())

    val remoteConfig: FirebaseRemoteConfig
        get() = remoteConfigLazy.value

    override val stringReader: (String) -> Any? = { remoteConfig.getBoolean(it) }
    override val interstitialStrategy: () -> Long = { remoteConfig.getLong("ad_show_delay") }
    override val nativeStrategy: (String) -> Long = { remoteConfig.getLong(it) }
    override val rewardedStrategy: (String) -> String = { remoteConfig.getString(it) }
    /**
     * The remote value is in seconds and is converted to milliseconds; a remote 5 becomes 5000.
     */
    override val remoteFlags: () -> Long = { remoteConfig.getLong("initial_repeat_delay") * 1000 }
    override val priorityConfig: () -> Long = { remoteConfig.getLong("max_repeat_delay") * 1000 }
    override val flatFallbackConfig: () -> Long = { remoteConfig.getLong("splash_counter") }
    override val rotationConfig: (String) -> Long = { remoteConfig.getValue(it).asLong() }
    override val fallbackConfig: () -> Long = { remoteConfig.getLong("instant_ad_timeout") }
    override val analytics: (String) -> Any? = { remoteConfig.getString(it) }
    override val stringDecoder: (String) -> Long = { remoteConfig.getLong(it) }

    override fun stringValue(key: String): Any? = remoteConfig.getString(key)
    /**
     * getString gives an empty string for an unset key, which makes fetchStrategy keep its default
     * strategy.
     */
    override val appOpenJson: String
        get() = remoteConfig.getString("app_open_json")
    override val appNativeJson: String
        get() = remoteConfig.getString("app_native_json")
    override val appInterJson: String
        get() = remoteConfig.getString("app_inter_json")
}

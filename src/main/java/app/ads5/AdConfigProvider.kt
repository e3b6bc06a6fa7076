package app.ads5

/**
 * AdStrategyRepository receives its remoteConfigs through this interface rather than a concrete
 * provider. Every member reads the remote config when it is called.
 */
interface AdConfigProvider {
    /** A placement's on/off flag (e.g. SplashInterEnable), as a Boolean. */
    val stringReader: (String) -> Any?
    /** Milliseconds to wait before a loaded full-screen ad is shown. */
    val interstitialStrategy: () -> Long
    /**
     * This and analytics are plain lookups from a string key to a value; this one is the number
     * of actions a counter placement needs.
     */
    val nativeStrategy: (String) -> Long
    /** A string value, such as the native ad layout type. */
    val rewardedStrategy: (String) -> String
    /** First delay before a failed ad group is loaded again, in milliseconds. */
    val remoteFlags: () -> Long
    /** Longest delay before a failed ad group is loaded again, in milliseconds. */
    val priorityConfig: () -> Long
    val flatFallbackConfig: () -> Long
    /** A counter's start value ("<placement>_default"). */
    val rotationConfig: (String) -> Long
    /** How long an instant ad may take before the delayed show runs, in milliseconds. */
    val fallbackConfig: () -> Long
    val analytics: (String) -> Any?
    val stringDecoder: (String) -> Long

    /** The remote JSON that may replace a default ad strategy ("" keeps the default). */
    fun stringValue(key: String): Any?
    val appOpenJson: String
    val appNativeJson: String
    val appInterJson: String
}

package app.ads2

import app.ads5.AdConfigProvider
import javax.inject.Inject
import javax.inject.Singleton
import logging.AppLogger

@Singleton
class AdCounter @Inject constructor(
    private val remoteConfigs: AdConfigProvider
) {

    /**
     * Counts are kept in memory per placement and are lost when the process ends.
     */
    private val counters = mutableMapOf<String, Long>()

    /**
     * A remote switch, or [default] while the config has no value for [key]; the remotes' premium
     * gate reads "premium_counter" here.
     */
    fun getBoolean(key: String, default: Boolean): Boolean =
        (remoteConfigs.stringValue(key) as? String)?.toBooleanStrictOrNull() ?: default

    /*incrementCounter returns true once the counter reaches the configured value*/
    fun incrementCounter(placement: String, resetIfCounterReach: Boolean): Boolean {
        /*get the current value and make it final*/
        val finalValue = getCounterValue(placement)
        /*increment the counter*/
        val incrementedValue = finalValue + 1L
        // The new value is stored before the check, so a reset inside isCounterReached overwrites
        // it with 0.
        counters[placement] = incrementedValue
        AppLogger.tag("AppAdsCounterTAG")
            .message("incrementCounter: $placement ($finalValue -> $incrementedValue)")
        val isCounterReach = isCounterReached(incrementedValue, placement, resetIfCounterReach)
        return isCounterReach
    }

    /**
     * On first use a placement starts from the remote "<placement>_default" value, which is cached
     * so later calls skip the config.
     */
    fun getCounterValue(placement: String) : Long {
        /*get the ad actual counter*/
        val counterKey = "${placement}_default"
        var counterValue = counters[placement]
        if (counterValue == null) {
            /*get default value from remote config*/
            val defaultValue = remoteConfigs.rotationConfig.invoke(counterKey)
            AppLogger.tag("AppAdsCounterTAG")
                .message("getCounterValue: default counter for $placement $defaultValue")
            counters[placement] = defaultValue
            /*assign default value to local*/
            counterValue = defaultValue
        }
        return counterValue
    }

    private fun isCounterReached(
        incrementedValue: Long,
        placement: String,
        resetIfCounterReach: Boolean
    ): Boolean {
        /*check if counter reaches the default value*/
        var counterReach = false
        /*get the ad default counter*/

        val defaultCounterValue = remoteConfigs.nativeStrategy.invoke(placement)

        // Example: with a start of 0 and a nativeStrategy value of 3, the third call gives 3 and
        // returns true. With reset, the next call goes from 0 to 1.
        if (incrementedValue >= defaultCounterValue) counterReach = true
        AppLogger.tag("AppAdsCounterTAG")
            .message("isCounterReached: reached at ($incrementedValue, $defaultCounterValue) $counterReach")
        if (counterReach && resetIfCounterReach) resetCounterValue(placement)
        return counterReach
    }

    private fun resetCounterValue(placement: String) {
        counters[placement] = 0
        AppLogger.tag("AppAdsCounterTAG").message("resetCounterValue: reset for $placement")
    }
}

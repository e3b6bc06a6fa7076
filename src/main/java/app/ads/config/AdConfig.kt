package app.ads.config

import android.content.Context

/**
 * What the ad managers need from the app: the application context they load with, the delay
 * before a repeating ad unit loads again, and the clock they stamp loads with. Set once, before the
 * first ad group loads.
 */
class AdConfig(
    val context: Context,
    val repeatMillis: () -> Long,
    val currentTimeMillisProvider: () -> Long = System::currentTimeMillis,
) {
    companion object {
        lateinit var instance: AdConfig
    }
}

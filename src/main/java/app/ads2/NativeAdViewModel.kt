/*
 * Keeps ad holders by placement for the lifetime of the ViewModel; when it is cleared, it logs
 * each placement, destroys the AdView of every BannerAdHolder and empties the map.
 */
package app.ads2

import androidx.lifecycle.ViewModel
import app.monetization.AdHolder
import app.monetization.BannerAdHolder
import javax.inject.Inject
import logging.AppLogger

class NativeAdViewModel @Inject constructor() : ViewModel() {
    val nativeAds = mutableMapOf<String, AdHolder>()

    override fun onCleared() {
        nativeAds.forEach {
            AppLogger.tag("NativeViewModelTAG").message("onCleared: placement ${it.key}")
        }
        nativeAds.values.forEach {
            if (it is BannerAdHolder) {
                (it).adView.destroy()
            }
        }
        nativeAds.clear()
    }

}

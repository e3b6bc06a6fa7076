/*
 * Holds one AppAdsConfig, built when the object is first accessed. It is made only from the static
 * splash, app-open, native and interstitial configs and reads no remote values.
 */
package app.ads5

import app.ads.config.AppOpenAdConfig
import app.ads.config.InterstitialAdConfig
import app.ads.config.NativeAdConfig
import app.ads.config.SplashAdConfig
import com.mobile.monetization.admob.models.AppAdsConfig

object AppAdsConfigHolder {
    val config: AppAdsConfig = AppAdsConfig(
        splashAd = SplashAdConfig.splashAdInfo,
        appOpen = AppOpenAdConfig.appOpenAdInfo,
        appNatives = NativeAdConfig.nativeAdStrategies,
        appInters = InterstitialAdConfig.interstitialAdInfos
    )
}

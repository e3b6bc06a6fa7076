/*
 * Maps an AdInfo's adType string to the matching AdManager subclass, giving each the same context
 * and AdInfo, and supplies a do-nothing AdCallback for callers that need no load or failure
 * handling.
 */
package app.ads3

import android.content.Context
import app.ads.AppOpenAdManager
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RewardedAdManager
import app.ads.AdManager
import app.ads.listener.AdCallback
import com.mobile.monetization.admob.models.AdGroupResult
import com.mobile.monetization.admob.models.AdInfo

object AdFactory {

  val EMPTY_CALLBACK = object : AdCallback {
    override fun onFailure(ex: Exception) {}
    override fun onAdLoaded(adGroupResult: AdGroupResult) {}
  }

  fun createAd(context: Context, adInfo: AdInfo): AdManager {
    // Matching is exact and case-sensitive, so any other string, including a lowercase variant,
    // throws IllegalArgumentException.
    return when (adInfo.adType) {
      "INTERSTITIAL" -> InterstitialAdManager(
        context = context,
        adInfo = adInfo
      )
      "REWARDED" -> RewardedAdManager(
        context = context,
        adInfo = adInfo
      )
      "NATIVE" -> NativeAdManager(
        context = context,
        adInfo = adInfo
      )
      "APP_OPEN" -> AppOpenAdManager(
        context = context,
        adInfo = adInfo
      )
      else -> throw IllegalArgumentException("Unknown ad type: ${adInfo.adType}")

    }
  }
}

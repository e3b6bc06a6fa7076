/*
 * Sends every paid event of one interstitial ad to the revenue logger. It passes the ad unit id,
 * the format INTERSTITIAL, the source name of the adapter that served it, and any mediation group
 * or A/B test values found in the response extras.
 */
package app.ads

import app.admob.callback.AdAnalytics
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdPaidEventListener(private val interstitialAd: InterstitialAd) : OnPaidEventListener {
  override fun onPaidEvent(adValue: AdValue) {
    // Only mediation keys present in the response extras are forwarded, as for rewarded ads.
    val extras = interstitialAd.responseInfo.responseExtras

    val adCustomParams = mutableMapOf<String, String>()
    extras.getString("mediation_group_name")?.let { adCustomParams["mediation_group_name"] = it }
    extras.getString("mediation_ab_test_name")?.let { adCustomParams["mediation_ab_test_name"] = it }
    extras.getString("mediation_ab_test_variant")?.let { adCustomParams["mediation_ab_test_variant"] = it }
    // When the revenue logger is unset, nothing is logged; mediationAdapter stays null if the
    // response has no loaded adapter info.
    AdAnalytics.revenueLogger?.logAdmobRevenue(adValue, params = adCustomParams,
      adUnitName = interstitialAd.adUnitId, adFormat = "INTERSTITIAL",
      mediationAdapter = interstitialAd.responseInfo.loadedAdapterResponseInfo?.adSourceName)
  }
}

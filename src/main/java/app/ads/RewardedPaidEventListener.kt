/*
 * Reports the revenue of each paid event of a rewarded ad to AdAnalytics.revenueLogger, tagged
 * with format REWARDED, the ad unit id and the adapter's source name. Only those of the three
 * mediation extras present in the response are copied into the params, and nothing is logged when
 * revenueLogger is null.
 */
package app.ads

import app.admob.callback.AdAnalytics
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedPaidEventListener(private val rewardedAd: RewardedAd) : OnPaidEventListener {
  override fun onPaidEvent(adValue: AdValue) {
    val extras = rewardedAd.responseInfo.responseExtras

    val adCustomParams = mutableMapOf<String, String>()
    extras.getString("mediation_group_name")?.let { adCustomParams["mediation_group_name"] = it }
    extras.getString("mediation_ab_test_name")?.let { adCustomParams["mediation_ab_test_name"] = it }
    extras.getString("mediation_ab_test_variant")?.let { adCustomParams["mediation_ab_test_variant"] = it }
    AdAnalytics.revenueLogger?.logAdmobRevenue(adValue, params = adCustomParams,
      adUnitName = rewardedAd.adUnitId, adFormat = "REWARDED",
      mediationAdapter = rewardedAd.responseInfo.loadedAdapterResponseInfo?.adSourceName)
  }
}

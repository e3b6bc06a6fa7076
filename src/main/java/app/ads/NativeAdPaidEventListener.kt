/*
 * Forwards a native ad's paid event to AdAnalytics' revenue logger, tagged with the manager's ad
 * unit id and the format NATIVE. The mediation group and A/B test name and variant are copied from
 * the response extras only when present, so the map may be empty. With no logger set, nothing is
 * sent.
 */
package app.ads

import app.admob.callback.AdAnalytics
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdPaidEventListener(
    val nativeAd: NativeAd,
    val manager: NativeAdManager
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val extras = nativeAd.responseInfo?.responseExtras
        val extraDictionary = mutableMapOf<String, String>().apply {
            extras?.getString("mediation_group_name")?.let { put("mediation_group_name", it) }
            extras?.getString("mediation_ab_test_name")?.let { put("mediation_ab_test_name", it) }
            extras?.getString("mediation_ab_test_variant")?.let { put("mediation_ab_test_variant", it) }
        }

        AdAnalytics.revenueLogger?.let { revenueLogger ->
            val adUnitId = manager.adInfo.adUnitId
            nativeAd.responseInfo?.loadedAdapterResponseInfo
            revenueLogger.logAdmobRevenue(adValue, extraDictionary, null, adUnitId, "NATIVE", null)
        }
    }
}

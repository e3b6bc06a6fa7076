/*
 * Reports banner revenue: on each paid event it copies up to three mediation fields from the
 * AdView's response extras and passes them, with the AdValue and ad unit id, to
 * AdAnalytics.revenueLogger under the format Banner.
 */
package app.ads2

import app.admob.callback.AdAnalytics
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

class PaidEventLogger(private val adView: AdView) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        val loadedAdapterResponseInfo = adView.responseInfo
        val bundleExtraInfo = loadedAdapterResponseInfo?.responseExtras
        // Keys are added only when present, so with no response info the map is empty; when
        // revenueLogger is null nothing is logged.
        val extraInfo = mutableMapOf<String, String?>().apply {
            bundleExtraInfo?.getString("mediation_group_name")?.let {
                put("mediation_group_name", it)
            }
            bundleExtraInfo?.getString("mediation_ab_test_name")?.let {
                put("mediation_ab_test_name", it)
            }
            bundleExtraInfo?.getString("mediation_ab_test_variant")?.let {
                put("mediation_ab_test_variant", it)
            }
        }
        AdAnalytics.revenueLogger?.logAdmobRevenue(
            adValue,
            extraInfo,
            null,
            adView.adUnitId,
            "Banner",
            null
        )

    }
}

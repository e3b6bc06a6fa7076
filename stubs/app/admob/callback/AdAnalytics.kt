// Stand-in for the client of the in-house ad library (com.mobile.monetization.admob), under the name
// the app's code imports it by. Ad services are not rebuilt: no group ever holds a loaded ad, so a
// request for a loaded ad fails with AD_NOT_LOADED and a waited request fails with GROUP_FAILED,
// each through the requester's own failure callbacks, posted on the main looper like the real SDK.
package app.admob.callback

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.analytics.admob.AdmobEvent
import com.google.android.gms.ads.AdValue
import java.util.Collections
import com.mobile.monetization.admob.exceptions.AdLoadException
import com.mobile.monetization.admob.models.AdGroupResult
import com.mobile.monetization.admob.models.AdRequester
import com.mobile.monetization.admob.models.AdRequesterLoaded
import com.mobile.monetization.admob.models.AdRequesterWaited
import com.mobile.monetization.admob.models.AdStrategyModel

object AdAnalytics {

    /** Reports the revenue of a paid ad event. */
    interface RevenueLogger {
        fun logAdmobRevenue(
            adValue: AdValue,
            params: Map<String, String?>,
            adPlacement: String? = null,
            adUnitName: String?,
            adFormat: String,
            mediationAdapter: String? = null,
        )
    }

    /** Reports the library's own events (group failed, no network ...). */
    interface AdmobEventLogger {
        fun logAdmobEvent(event: AdmobEvent)
    }

    private const val TAG = "AdManagerClientTAG"
    private val handler = Handler(Looper.getMainLooper())
    /** Requests wait here from any thread; they are answered on the main looper. */
    private val waiting = Collections.synchronizedList(mutableListOf<AdRequesterWaited>())

    var revenueLogger: RevenueLogger? = null
    var eventLogger: AdmobEventLogger? = null

    /** The ad groups started so far, by adType, in start order. */
    val hierarchy = LinkedHashMap<String, AdStrategyModel>()

    /** Set by sdk.AdsSdkInitializer from the consent information (UMP) it gathered. */
    @Volatile
    var canRequestAds = false

    /** Ads may be requested once the consent information allows it. */
    fun hasConsent(): Boolean = canRequestAds

    /** Starts loading the group; here its units get no fill, so it never holds an ad. */
    fun install(strategy: AdStrategyModel) {
        Log.d(TAG, "install: ${strategy.adType}")
        hierarchy[strategy.adType] = strategy
    }

    fun isLoaded(adType: String): Boolean = false

    /** Destroys the ads a group holds and forgets the group; here no group holds an ad. */
    fun destroyAdGroupType(adType: String) {
        Log.d(TAG, "destroyAdGroupType: request destroy for $adType")
    }

    fun request(requester: AdRequester) {
        Log.d(TAG, "request: $requester")
        when (requester) {
            is AdRequesterLoaded -> handler.post {
                requester.listener?.onShowFailed(AdLoadException("AD_NOT_LOADED"))
            }
            is AdRequesterWaited -> enqueue(requester)
        }
    }

    /** The waited request is answered when its group has finished loading: with no fill, it failed. */
    fun enqueue(waited: AdRequesterWaited) {
        waiting.add(waited)
        handler.post {
            if (waiting.remove(waited)) {
                val ex = AdLoadException("GROUP_FAILED")
                eventLogger?.logAdmobEvent(AdmobEvent("GROUP_FAILED") { putString("ad_type", waited.adType) })
                waited.adCallback?.onFailure(ex)
                waited.listener?.onLoadFailed(ex)
                waited.listener?.onShowFailed(ex)
            }
        }
    }

    /** Stops waiting; false when the request was answered already. */
    fun dequeue(waited: AdRequesterWaited): Boolean = waiting.remove(waited)

    /** Counts an ad handed to the app. */
    fun track(adGroupResult: AdGroupResult) {
        Log.d(TAG, "track: ${adGroupResult.adInfo.adTAG}")
    }
}

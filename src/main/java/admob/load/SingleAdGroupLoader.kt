/*
 * Loads one ad unit for a group and keeps its manager so callers can check for a loaded ad and
 * take it. loadAd launches a main-thread coroutine that creates the manager, stores it and
 * suspends until AdLoadListener reports; the outcome then goes to the registered listener and to
 * analytics.
 */
package admob.load

import android.util.Log
import app.ads.config.AdConfig
import app.ads.callback.AdLoadedCallback
import app.ads.group.AdGroupLoadManager
import app.ads.manager.AdManager
import app.ads3.AdFactory
import app.ads3.NetworkChecker
import app.analytics.admob.AdmobEvent
import com.mobile.monetization.admob.exceptions.AdLoadException
import com.mobile.monetization.admob.models.AdInfo
import com.mobile.monetization.admob.models.AdInfoGroup
import com.mobile.monetization.admob.models.AdLoadState
import com.mobile.monetization.admob.models.AdManagerResult
import com.mobile.monetization.admob.models.SingleAdInfoGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SingleAdGroupLoader(
    private val adInfoGroup: SingleAdInfoGroup,
    private val analyticsLogger: (AdmobEvent) -> Unit
) : AdGroupLoadManager {

    override fun isRetryable(): Boolean = false

    internal val adUnit: AdInfo = adInfoGroup.adUnit
    /**
     * Keyed by AdInfo, but this class only inserts adUnit, and each new load replaces the previous
     * manager for it.
     */
    private val loadedManagers = LinkedHashMap<AdInfo, AdManager>()
    /**
     * Failures reported before setAdLoadCallback reach no listener; a success is replayed there.
     */
    private var listener: AdManager.AdLoadCallback? = null
    /**
     * SupervisorJob keeps one failed load from cancelling the scope; destroy cancels it whole.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getAdInfoGroup(): AdInfoGroup = adInfoGroup

    override fun loadAd() {
        // Only an ad already loaded stops a new load; one still loading does not, so a second call
        // starts another load.
        if (hasLoadedAd()) {
            Log.d("SingleAdGroupLoadManageTAG", "loadAdNow: ad already loaded for ${adUnit.adType}")
            return
        } else Log.d("SingleAdGroupLoadManageTAG", "loadAdNow: no ad loaded for ${adUnit.adType}")
        scope.launch { loadSingleAd() }
    }

    override fun destroy() {
        Log.d(
            "SingleAdGroupLoadManageTAG",
            "destroy: destroying ${adInfoGroup.adType} ${adInfoGroup.adTAG}"
        )
        // Cancelling the scope also cancels a load suspended in loadSingleAd; loadedManagers is
        // left as it is.
        scope.cancel(
            "Ad Group destroyed",
            InterruptedException("Ad group destroyed for ${adInfoGroup.adType}")
        )
    }

    override fun isAdShowing(): Boolean = false

    override fun isBannerAd(): Boolean = false

    override fun getLoadedAdManager(): AdManagerResult? {
        val manager = loadedManagers[adUnit]
        // Null both when no manager exists and when it has not finished loading.
        return if (manager?.isLoaded() == true) {
            val info = manager.adInfo
            Log.d("SingleAdGroupLoadManageTAG", "getLoadedAdManager: sending loaded manager ${info.adTAG}")
            analyticsLogger(AdmobEvent(info.matchedTAG, null))
            AdManagerResult(adInfo = adUnit, adManager = manager)
        } else {
            Log.d("SingleAdGroupLoadManageTAG", "getLoadedAdManager: no ad available for ${adUnit.adTAG}")
            null
        }
    }

    /**
     * True while any stored manager reports AdLoadState.Loading; an empty map gives false.
     */
    override fun hasLoadingAd(): Boolean =
        if (loadedManagers.isEmpty()) false
        else loadedManagers.any { it.value.loadState is AdLoadState.Loading }


    override fun removeAd(adInfo: AdInfo) {
        if (loadedManagers.keys.contains(adInfo)) {
            loadedManagers.remove(adInfo)
            Log.d("SingleAdGroupLoadManageTAG", "removeThisAd: removed ${adInfo.adTAG}")
        }
    }

    override fun hasLoadedAd(): Boolean =
        if (loadedManagers.isEmpty()) false
        else loadedManagers.any { it.value.isLoaded() }

    /**
     * Success notifies the listener; an AdLoadException falls through to failure reporting; any
     * other exception, such as cancellation from destroy, propagates unreported.
     */
    private suspend fun loadSingleAd() {
        try {
            Log.d("SingleAdGroupLoadManageTAG", "loadSingleAd: loading ${adUnit.adTAG}")
            loadSingleAd(adUnit)
            Log.d("SingleAdGroupLoadManageTAG", "loadSingleAd: loaded ${adUnit.adTAG}")
            listener?.onAdLoaded()
            return
        } catch (e: AdLoadException) {
            Log.d("SingleAdGroupLoadManageTAG", "loadSingleAd: failed ${adUnit.adTAG}")
        }
        // hier sind alle failed
        Log.d("SingleAdGroupLoadManageTAG", "loadSingleAd: failed all")
        // Connectivity is checked at failure time, e.g. a failure while offline reports
        // GROUP_NETWORK_FAILED to both the listener and analytics.
        val analytic = if (NetworkChecker.isConnected()) "GROUP_FAILED"
        else "GROUP_NETWORK_FAILED"
        listener?.onLoadFailed(Exception(analytic))
        analyticsLogger(AdmobEvent(analytic, AdTypeBundleSetter(this)))
    }

    private suspend fun loadSingleAd(adInfo: AdInfo): AdManager = suspendCancellableCoroutine { cont ->
        val adManager: AdManager = AdFactory.createAd(AdConfig.instance.context, adInfo)
        // Stored before the callback is attached, so hasLoadingAd and hasLoadedAd see the manager
        // during the load.
        loadedManagers[adInfo] = adManager
        adManager.setLoadCallback(AdLoadListener(cont, adManager))
    }

    override fun setAdLoadCallback(callback: AdLoadedCallback) {
        listener = callback
        // Replays success to a late subscriber when an ad is already loaded.
        if (hasLoadedAd()) listener?.onAdLoaded()
    }

}

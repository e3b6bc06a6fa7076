/*
 * Loads one ad for a group by trying its ad units in order until one loads, then reports success
 * or failure to one callback and to the analytics logger. loadAdNow launches loadAdsInQueue on the
 * main scope. That queue suspends in loadSingleAd for each unit until the unit's callback resumes
 * or cancels it. Each created manager is kept in loadedManagers, which the query and removal
 * methods read. When all units fail and the repeat info allows it, the manager waits for the
 * network and schedules another loadAdNow. destroy cancels the scope that runs all of this.
 */
package admob.load

import android.util.Log
import app.ads.load.AdGroupLoadManager
import app.ads.AdManager
import app.ads.AdManager.AdLoadCallback
import app.ads.repeat.afterDelayedRepeat
import app.ads3.AdFactory
import app.ads3.NetworkChecker
import app.analytics.admob.AdmobEvent
import app.ads.config.AdConfig
import com.mobile.monetization.admob.exceptions.AdLoadException
import com.mobile.monetization.admob.models.AdInfo
import com.mobile.monetization.admob.models.AdLoadState
import com.mobile.monetization.admob.models.AdManagerResult
import com.mobile.monetization.admob.models.FlatFallbackAdInfoGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private const val AD_GROUP_MANAGER_TAG = "FlatFallbackAdGroupLoadManagerTAG"

class FlatFallbackAdGroupLoadManager(override val adInfoGroup: FlatFallbackAdInfoGroup,
                                     private val analyticsLogger: (AdmobEvent) -> Unit) : AdGroupLoadManager {

    /**
     * Copy of the group's units in priority order, which both the queue and getLoadedAdManager
     * follow.
     */
    private val adUnits: MutableList<AdInfo> = ArrayList(adInfoGroup.adUnits)
    /**
     * Entries stay after a failed load, so a key here does not mean its ad loaded; a new load for
     * the same unit replaces the earlier entry.
     */
    private val loadedManagers: MutableMap<AdInfo, AdManager> =
        LinkedHashMap()
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; the scope is cancelled
     * only in destroy.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var listener: AdLoadCallback? = null

    private suspend fun loadAdsInQueue(ads: List<AdInfo>) {
        Log.d(AD_GROUP_MANAGER_TAG, "loadAdsInQueue: starting from queue sized ${adInfoGroup.adUnits.size} for ${adInfoGroup.adType}")
        for (currentAd in ads) {
            try {
                Log.d(AD_GROUP_MANAGER_TAG, "loadAdsInQueue: loading ${currentAd.adTAG}")
                loadSingleAd(currentAd) // will throws if Ad not loaded
                Log.d(AD_GROUP_MANAGER_TAG, "loadAdsInQueue: loaded ${currentAd.adTAG}")
                listener?.onAdLoaded()
                // Stops at the first success: with units A, B, C where A fails and B loads, C is
                // never requested.
                return
            } catch (e: AdLoadException) {
                Log.e(AD_GROUP_MANAGER_TAG, "loadAdsInQueue: failed loading ${currentAd.adTAG} ", e)
            }
        }
        Log.d(AD_GROUP_MANAGER_TAG, "loadAdsInQueue: failed all")
        // The failure reason reflects the network state at the moment every unit has failed.
        if (NetworkChecker.isNetworkAvailable()) {
            listener?.onLoadFailed(Exception("GROUP_FAILED"))
            analyticsLogger(AdmobEvent("GROUP_FAILED", AdEventsBundleFunction(this)))
        } else {
            listener?.onLoadFailed(Exception("GROUP_NETWORK_FAILED"))
            analyticsLogger(AdmobEvent("GROUP_NETWORK_FAILED", AdEventsBundleFunction(this)))
        }
        // A retry is scheduled only when both repeat and timedDebounce are set.
        if (adInfoGroup.repeatInfo.repeat && adInfoGroup.repeatInfo.timedDebounce) {
            scope.launch {
                // notify
                withContext(Dispatchers.IO) {
                    // While offline, checks every 10 seconds off the main thread and logs another
                    // network-failure event each round.
                    while (NetworkChecker.isNetworkAvailable().not()) {
                        Log.d(AD_GROUP_MANAGER_TAG, "onAllAdsLoadingFailed: no network for ${adInfoGroup.adType}")
                        delay(10000)
                        analyticsLogger(AdmobEvent("GROUP_NETWORK_FAILED", AdEventsBundleFunction(this@FlatFallbackAdGroupLoadManager)))
                    }
                }

                // Returns to Main before scheduling; loadAdNow still returns early if an ad loaded
                // in the meantime.
                withContext(Dispatchers.Main) {
                    adInfoGroup.repeatInfo.afterDelayedRepeat {
                        loadAdNow()
                    }
                }
            }
        }
    }

    private suspend fun loadSingleAd(currentAd: AdInfo): AdManager {
        // Stores the manager before attaching ResumeOnLoadCallback, which either resumes with it
        // or cancels with AdLoadException.
        return suspendCancellableCoroutine { cont ->
            val manager = AdFactory.createAd(AdConfig.instance.context, currentAd)
            loadedManagers[currentAd] = manager
            manager.setAdListener(ResumeOnLoadCallback(cont, manager))
        }
    }
    /**
     * A listener set after a load finishes still gets onAdLoaded right away.
     */
    override fun setAdListener(listener: AdLoadCallback?) {
        this.listener = listener
        if (hasLoadedAd()) {
            // notify
            listener?.onAdLoaded()
        }
    }
    override fun isAdShowing(): Boolean = false
    /**
     * Restarts the queue from the first unit unless some stored manager already holds a loaded ad.
     */
    override fun loadAdNow() {
        if (hasLoadedAd()) {
            Log.d(AD_GROUP_MANAGER_TAG, "loadAdNow: ad already loaded for ${adInfoGroup.adType}")
            return
        }

        Log.d(AD_GROUP_MANAGER_TAG, "loadAdNow: no ad loaded for ${adInfoGroup.adType}")
        scope.launch {
            loadAdsInQueue(adUnits)
        }
    }
    override fun destroy() {
        Log.d(AD_GROUP_MANAGER_TAG, "destroy: destroying ${adInfoGroup.adType} ${adInfoGroup.adTAG}")
        scope.cancel(
            "Ad Group destroyed",
            InterruptedException("Ad group destroyed for ${adInfoGroup.adType}")
        )
    }
    override fun isRepeating(): Boolean = adInfoGroup.repeatInfo.repeat
    override fun isFullScreen(): Boolean = false

    /**
     * Returns the highest-priority unit whose manager reports loaded and logs its matchedTAG
     * event; if only B and C are loaded, B is returned.
     */
    override fun getLoadedAdManager(): AdManagerResult? {
        for (adInfo in adUnits) {
            val adManager = loadedManagers[adInfo]
            if (adManager != null && adManager.isLoaded()) {
                val loadedAdInfo = adManager.adInfo
                Log.d(AD_GROUP_MANAGER_TAG, "getLoadedAdManager: sending loaded manager ${loadedAdInfo.adTAG}")
                analyticsLogger(AdmobEvent(loadedAdInfo.matchedTAG, null))
                return AdManagerResult(adInfo, adManager)
            }
        }

        Log.d(AD_GROUP_MANAGER_TAG, "getLoadedAdManager: no ad available for ${adInfoGroup.adTAG}")
        return null
    }

    /**
     * False for an empty map; otherwise true when any stored manager's state is Loading.
     */
    override fun isAnyAdLoading(): Boolean {
        if (loadedManagers.isEmpty()) return false
        return loadedManagers.values.any { manager ->
            manager.state is AdLoadState.Loading
        }
    }

    /**
     * Units with no stored manager are ignored; a removed unit triggers a reload only for
     * repeating groups.
     */
    override fun removeAd(adInfo: AdInfo) {
        if (loadedManagers.keys.contains(adInfo)) {
            loadedManagers.remove(adInfo)
            Log.d(AD_GROUP_MANAGER_TAG, "removeThisAd: removed ${adInfo.adTAG}")
            if (adInfoGroup.repeatInfo.repeat) loadAdNow()
        }
    }

    /**
     * Lets loadAdNow skip a duplicate load and lets setAdListener notify a late listener.
     */
    override fun hasLoadedAd(): Boolean {
        if (loadedManagers.isEmpty()) return false
        return loadedManagers.values.any { manager ->
            manager.isLoaded()
        }
    }
}

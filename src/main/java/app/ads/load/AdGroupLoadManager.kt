package app.ads.load

import app.ads.AdManager
import com.mobile.monetization.admob.models.AdInfo
import com.mobile.monetization.admob.models.AdManagerResult
import com.mobile.monetization.admob.models.FlatFallbackAdInfoGroup

/**
 * Loads the ad units of one group by its strategy and hands out a loaded unit's manager.
 */
interface AdGroupLoadManager {
    val adInfoGroup: FlatFallbackAdInfoGroup
    fun setAdListener(listener: AdManager.AdLoadCallback?)
    fun isAdShowing(): Boolean
    fun loadAdNow()
    fun destroy()
    fun isRepeating(): Boolean
    fun isFullScreen(): Boolean
    fun getLoadedAdManager(): AdManagerResult?
    fun isAnyAdLoading(): Boolean
    fun removeAd(adInfo: AdInfo)
    fun hasLoadedAd(): Boolean
}

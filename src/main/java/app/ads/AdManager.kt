package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.mobile.monetization.admob.models.AdInfo
import com.mobile.monetization.admob.models.AdLoadState

/**
 * Loads and shows the ads of one ad unit (adInfo) of one format; AdFactory picks the subclass by
 * the unit's adType. Setting a load callback starts a load.
 */
abstract class AdManager(val context: Context, val adInfo: AdInfo) {

    /** The end of one load. */
    interface AdLoadCallback {
        fun onAdLoaded()

        fun onLoadFailed(ex: Exception)
    }

    var state: AdLoadState = AdLoadState.Idle

    val loadState: AdLoadState
        get() = state

    fun updateState(newState: AdLoadState) {
        Log.d("AdManagerTAG", "updateState: ${adInfo.adTAG} $newState")
        state = newState
    }

    /** The loaded ad, or null. */
    open val ad: Any?
        get() = null

    open fun getLoadedAd(): Any? = ad

    open fun hasLoadedAd(): Boolean = ad != null

    fun isLoaded(): Boolean = state is AdLoadState.Loaded && hasLoadedAd()

    abstract fun loadAd(callback: AdLoadCallback?)

    abstract fun showAd(activity: Activity, adShowListener: AdShowListener)

    fun setAdListener(callback: AdLoadCallback) {
        loadAd(callback)
    }
}

/*
 * Loads and shows one app open ad through the Google Mobile Ads SDK, driving the state kept by
 * AdManager. loadAd sets Loading first. The SDK callback then either stores the ad and moves to
 * Loaded, or clears it and moves to Failed, and tells the optional callback last. showAd depends
 * on a finished load: it attaches the paid-event and full-screen callbacks to the stored ad and
 * shows it, or else reports AD_NOT_LOADED.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.mobile.monetization.admob.models.AdInfo
import com.mobile.monetization.admob.models.AdLoadState
import app.ads.config.AdConfig

class AppOpenAdManager(
    context: Context,
    adInfo: AdInfo,
) : AdManager(context, adInfo) {
    var appOpenAd: AppOpenAd? = null
        private set

    override val ad: Any?
        get() = appOpenAd

    override fun loadAd(callback: AdManager.AdLoadCallback?) {
        updateState(AdLoadState.Loading)
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            adInfo.adUnitId,
            adRequest,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(loadedAppOpenAd: AppOpenAd) {
                    Log.d(TAG, "${adInfo.adTAG} Ad was loaded.")
                    appOpenAd = loadedAppOpenAd
                    updateState(AdLoadState.Loaded(this@AppOpenAdManager))
                    // Restarts the repeat countdown from AdConfig's interval, converted to a Long
                    // in milliseconds, only for ad infos that repeat.
                    if (adInfo.repeatInfo.repeat) {
                        adInfo.repeatInfo.currentRepeatMillis = AdConfig.instance.repeatMillis().toLong()
                    }
                    callback?.onAdLoaded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "${adInfo.adTAG} $loadAdError.message")
                    appOpenAd = null
                    val exception = Exception(loadAdError.message)
                    state = AdLoadState.Failed(exception)
                    callback?.onLoadFailed(exception)
                }
            }
        )
    }

    override fun showAd(
        activity: Activity,
        adShowListener: AdShowListener
    ) {
        // The callbacks are attached right before show, so this show's listener receives the
        // dismiss or failure events.
        appOpenAd?.apply {
            onPaidEventListener = AppOpenAdPaidEventListener(this)
            fullScreenContentCallback = AppOpenAdFullScreenCallback(this@AppOpenAdManager, adShowListener)
            show(activity)
        } ?: {
            Log.d(TAG, "show: ad not loaded yet to show")
            val exception = Exception("AD_NOT_LOADED")
            adShowListener.onAdShowFailed(exception)
        }.invoke()
    }

    companion object {
        private const val TAG = "AppOpenAdManagerTAG"
    }
}

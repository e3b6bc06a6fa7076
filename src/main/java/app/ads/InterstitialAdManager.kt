/*
 * Loads and shows a single interstitial ad through the Google Mobile Ads SDK, keeping AdManager's
 * state in step. loadAd marks Loading and hands the SDK a load callback. On success that callback
 * stores the ad, moves to Loaded and may restart the repeat countdown. On failure it clears the ad
 * and records Failed with the SDK message. Either way the optional callback is told last. showAd
 * needs a stored ad: it wires paid-event and full-screen callbacks onto it before showing, and
 * otherwise fails the listener with AD_NOT_LOADED.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.mobile.monetization.admob.models.AdInfo
import com.mobile.monetization.admob.models.AdLoadState
import app.ads.config.AdConfig

class InterstitialAdManager(
    context: Context,
    adInfo: AdInfo,
) : AdManager(context, adInfo) {
    /**
     * Built once per manager and reused by every loadAd call.
     */
    val adRequest: AdRequest = AdRequest.Builder().build()
    var interstitialAd: InterstitialAd? = null

    override val ad: Any?
        get() = interstitialAd

    override fun loadAd(callback: AdManager.AdLoadCallback?) {
        updateState(AdLoadState.Loading)
        InterstitialAd.load(
            context,
            adInfo.adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "${adInfo.adTAG} $loadAdError.message")
                    interstitialAd = null
                    val exception = Exception(loadAdError.message)
                    state = AdLoadState.Failed(exception)
                    callback?.onLoadFailed(exception)
                }

                override fun onAdLoaded(loadedInterstitialAd: InterstitialAd) {
                    Log.d(TAG, "${adInfo.adTAG} Ad was loaded.")
                    interstitialAd = loadedInterstitialAd
                    updateState(AdLoadState.Loaded(this@InterstitialAdManager))
                    // For repeating ad infos, the countdown is reset from AdConfig's repeat
                    // interval, as a Long in milliseconds.
                    if (adInfo.repeatInfo.repeat) {
                        adInfo.repeatInfo.currentRepeatMillis = AdConfig.instance.repeatMillis().toLong()
                    }
                    callback?.onAdLoaded()
                }
            }
        )
    }

    override fun showAd(
        activity: Activity,
        adShowListener: AdShowListener
    ) {
        interstitialAd?.apply {
            onPaidEventListener = InterstitialAdPaidEventListener(this)
            fullScreenContentCallback = InterstitialAdFullScreenCallback(this@InterstitialAdManager, adShowListener)
            show(activity)
        } ?: {
            Log.d(TAG, "show: ad not loaded yet to show")
            val exception = Exception("AD_NOT_LOADED")
            adShowListener.onAdShowFailed(exception)
        }.invoke()
    }

    companion object {
        private const val TAG = "InterstitialAdManagerTAG"
    }
}

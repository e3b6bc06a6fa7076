/*
 * Loads and shows one rewarded ad at a time for a single ad unit. loadAd stores the ad in
 * rewardedAd and moves the state to Loaded or Failed. showAd wires the paid-event, full-screen and
 * reward callbacks, shows the ad and drops the reference, so a new loadAd is needed before the
 * next show.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.mobile.monetization.admob.models.AdInfo
import com.mobile.monetization.admob.models.AdLoadState
import app.ads.config.AdConfig

class RewardedAdManager(context: Context, adInfo: AdInfo) : AdManager(context, adInfo) {

  /**
   * Null until a load succeeds; reset to null when a load fails or the ad is shown.
   */
  private var rewardedAd: RewardedAd? = null
  /**
   * Built once and reused by every loadAd call.
   */
  private val adRequest = AdRequest.Builder().build()

  override fun getLoadedAd(): Any? {
    // Unlike showAd, this leaves rewardedAd in place, so repeated calls return the same ad.
    return rewardedAd

  }

  override fun loadAd(callback: AdManager.AdLoadCallback?) {
    updateState(AdLoadState.Loading)
    RewardedAd.load(context, adInfo.adUnitId, adRequest, object : RewardedAdLoadCallback() {
      override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("RewardedAbManagerTAG", adInfo.adTAG + " ${loadAdError.message}")
        rewardedAd = null
        val ex = Exception(loadAdError.message)
        state = AdLoadState.Failed(ex)
        callback?.onLoadFailed(ex)
      }

      override fun onAdLoaded(ad: RewardedAd) {
        Log.d("RewardedAbManagerTAG", adInfo.adTAG + " Ad was loaded.")
        rewardedAd = ad
        updateState(AdLoadState.Loaded(this@RewardedAdManager))
        // When repeating is enabled, the load time is taken from AdConfig's time provider rather
        // than read from the system clock here.
        if (adInfo.repeatInfo.repeat) adInfo.repeatInfo.currentRepeatMillis = AdConfig.instance.currentTimeMillisProvider()
        callback?.onAdLoaded()
      }
    })
  }

  override fun showAd(activity: Activity, adShowListener: AdShowListener) {
    if (rewardedAd != null) {
      rewardedAd?.onPaidEventListener = RewardedPaidEventListener(rewardedAd!!)
      rewardedAd?.fullScreenContentCallback = RewardedContentCallback(this, adShowListener)
      rewardedAd?.show(activity, RewardEarnedListener(adShowListener))
      // Clearing the reference right after show makes the ad single-use, so a second showAd
      // without a new load reports AD_NOT_LOADED.
      rewardedAd = null
    } else {
      Log.d("RewardedAbManagerTAG", "show: ad not loaded yet to show")
      adShowListener.onAdShowFailed(Exception("AD_NOT_LOADED"))
    }
  }

}

/*
 * Keeps a queue of loaded native ads for one ad unit and hands them out one at a time. loadAd
 * requests ads through the AdMob AdLoader. Successful loads go to NativeAdLoadedListener, and
 * failures set the Failed state and notify the callback. getLoadedAd takes ads from the front of
 * loadedAds, so each ad is given out once.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.mobile.monetization.admob.models.AdInfo
import com.mobile.monetization.admob.models.AdLoadState

class NativeAdManager(context: Context, adInfo: AdInfo) : AdManager(context, adInfo) {
  /**
   * Ads are served in list order from index 0, and hasLoadedAd stays true while the list has at
   * least one entry.
   */
  val loadedAds: ArrayList<NativeAd> = arrayListOf()

  override fun getLoadedAd(): Any? {
    // Removing the ad means the next call returns the following one, or null once the list is
    // empty. The paid-event listener is attached only to the ad actually handed out.
    return loadedAds.removeFirstOrNull()?.also {
      Log.d("NativeAdManagerTAG", "getLoadedAd: sending ad with left size ${loadedAds.size}")
      it.onPaidEventListener = NativeAdPaidEventListener(it, this)
    }
  }

  override fun hasLoadedAd(): Boolean {
    return loadedAds.isNotEmpty()
  }

  override fun loadAd(callback: AdManager.AdLoadCallback?) {
    updateState(AdLoadState.Loading)
    val adUnit: String = adInfo.adUnitId
    val builder = AdLoader.Builder(context, adUnit)

    val adLoader: AdLoader = builder.forNativeAd(NativeAdLoadedListener(this, callback))
      .withAdListener(object : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
          Log.d("NativeAdManagerTAG", adInfo.adTAG + " ${adError.message}")
          val ex = Exception(adError.message)
          state = AdLoadState.Failed(ex)
          callback?.onLoadFailed(ex)
        }

      })
      .withNativeAdOptions(NativeAdOptions.Builder().build()).build()

    adLoader.loadAd(AdRequest.Builder().build())
  }

  override fun showAd(activity: Activity, adShowListener: AdShowListener) {

  }

}

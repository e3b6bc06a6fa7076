/*
 * Handles each native ad the SDK delivers for a NativeAdManager. It appends the ad to the
 * manager's loadedAds, so ads pile up across loads, and marks the manager Loaded. It restarts the
 * repeat countdown when repetition is on, then tells the optional callback.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.mobile.monetization.admob.models.AdLoadState
import app.ads.config.AdConfig

class NativeAdLoadedListener(
    val manager: NativeAdManager,
    val callback: AdManager.AdLoadCallback?
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        Log.d(TAG, "${manager.adInfo.adTAG} Ad was loaded")

        manager.loadedAds.add(nativeAd)

        Log.d(TAG, "load: total ads ${manager.loadedAds.size}")

        manager.state = AdLoadState.Loaded(manager)

        manager.adInfo.let {
            if (it.repeatInfo.repeat) {
                it.repeatInfo.currentRepeatMillis = AdConfig.instance.repeatMillis().toLong()
            }
        }

        callback?.onAdLoaded()
    }

    private companion object {
        const val TAG = "NativeAdManagerTAG"
    }
}

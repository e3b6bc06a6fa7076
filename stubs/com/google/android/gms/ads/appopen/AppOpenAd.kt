// Stand-in for the Google Mobile Ads SDK's app-open ad (see ../AdRequest.kt): load reports "no fill".
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.postNoFill

abstract class AppOpenAd {
    abstract val adUnitId: String
    abstract val responseInfo: ResponseInfo
    abstract var onPaidEventListener: OnPaidEventListener?
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            // Ignores context, adUnitId and adRequest, which the real SDK uses to fetch an ad for
            // that unit.
            postNoFill { loadCallback.onAdFailedToLoad(it) }
        }
    }
}

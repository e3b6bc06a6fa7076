// Stand-in for the Google Mobile Ads SDK's native ads (see ../AdRequest.kt). No native ad is ever
// loaded here, so NativeAd has no instance; the views are plain containers for the app's layouts.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract var onPaidEventListener: OnPaidEventListener?
    abstract val responseInfo: ResponseInfo?
    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun build(): NativeAdOptions = NativeAdOptions()
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: android.view.View? = null
    var bodyView: android.view.View? = null
    var callToActionView: android.view.View? = null

    /** Registers the ad with its asset views (impressions and clicks are not tracked here). */
    fun setNativeAd(nativeAd: NativeAd) {}
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

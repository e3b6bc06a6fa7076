// Stand-in for the in-house ad library com.mobile.monetization.admob (ad requests): only the members
// the app calls. No ad is ever loaded: app.admob.callback.AdAnalytics answers every request through
// the requester's own failure callbacks, on the main looper.
package com.mobile.monetization.admob.models

import app.admob.callback.AdAnalytics
import app.admob.show.AdShowListener
import app.ads.listener.AdCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** A request for an ad of one group (adType), made at callSite. */
sealed class AdRequester(val adType: String, val callSite: String, val listener: AdShowListener?) {
    override fun toString(): String = "${javaClass.simpleName}($adType, $callSite)"
}

/** Shows an ad of the group only if one is loaded already. */
class AdRequesterLoaded(adType: String, callSite: String, listener: AdShowListener) :
    AdRequester(adType, callSite, listener)

/** Waits for the group to load an ad, then shows it (listener) or hands it over (adResponse). */
class AdRequesterWaited(adType: String, callSite: String, listener: AdShowListener? = null) :
    AdRequester(adType, callSite, listener) {

    var adCallback: AdCallback? = null
        private set

    fun setAdResponse(callback: AdCallback) {
        adCallback = callback
    }

    /** Waits for the group's ad; a group that loads nothing throws its AdLoadException. */
    suspend fun request(): AdGroupResult = suspendCancellableCoroutine { continuation ->
        setAdResponse(object : AdCallback {
            override fun onAdLoaded(adGroupResult: AdGroupResult) = continuation.resume(adGroupResult)
            override fun onFailure(ex: Exception) = continuation.resumeWithException(ex)
        })
        continuation.invokeOnCancellation { AdAnalytics.dequeue(this) }
        AdAnalytics.enqueue(this)
    }
}

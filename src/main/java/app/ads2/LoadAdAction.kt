/*
 * Loads a native ad for one placement and delivers it through callbacks, running inside whatever
 * coroutine scope jobHolder holds when it is invoked. A cached holder in loader.nativeAds for the
 * placement is returned at once. Otherwise an ad group is requested on the IO dispatcher, and the
 * coroutine waits for the result. It then switches back to the main thread to wrap a NativeAd in a
 * BannerAdHolder, optionally caches it, passes it to onSuccess and reports the group to
 * AdAnalytics. The scope must be set before invoke; NativeAdLifecycleObserver does this in
 * onResume.
 */
package app.ads2

import android.util.Log
import app.admob.callback.AdAnalytics
import logging.AppLogger
import app.monetization.AdHolder
import app.monetization.BannerAdHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.mobile.monetization.admob.models.AdGroupResult
import com.mobile.monetization.admob.models.AdRequesterWaited
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class LoadAdAction(
    private val jobHolder: Ref.ObjectRef<CoroutineScope>,
    private val logPrefix: String,
    private val adUnitId: String,
    private val placement: String,
    private val loader: NativeAdViewModel,
    private val onError: (Exception) -> Unit,
    private val onSuccess: (AdHolder) -> Unit,
    private val preserveAd: Boolean
) : (Boolean) -> Unit {

    // The argument is ignored; whether the ad is kept is decided by preserveAd.
    override fun invoke(shouldPreserve: Boolean) {

        // The scope is read from jobHolder on each call, so a scope replaced after a pause is
        // used. A scope that is already cancelled starts the coroutine cancelled, and its body
        // does not run.
        jobHolder.element.launch(Dispatchers.Main) {

            AppLogger.tree.tag("MyNativeAdTAG")
            AppLogger.tree.log("$logPrefix loadNativeAdInto: loading $adUnitId for $placement")


            try {

                // A cached holder for the placement skips the ad request completely, whatever
                // preserveAd is.
                val preservedAd = loader.nativeAds[placement]
                if (preservedAd != null) {
                    Log.d("NativeViewModelTAG", "getPreservedAd: $placement")
                }

                if (preservedAd != null) {
                    AppLogger.tree.tag("MyNativeAdTAG")
                    AppLogger.tree.log("$logPrefix loadNativeAdInto: preserved ad used for $placement")
                    onSuccess(preservedAd)
                    return@launch
                }

                withContext(Dispatchers.IO) {

                    // load ad and wait for the result
                    val adGroup = suspendCancellableCoroutine<AdGroupResult> { continuation ->
                        val requester = AdRequesterWaited(adUnitId, logPrefix)
                        // The request runs as a child of the IO context and resumes the
                        // continuation with its result, turning it into a plain suspending value.
                        launch {
                            continuation.resume(requester.request())
                        }
                    }

                    AppLogger.tree.tag("MyNativeAdTAG")
                    AppLogger.tree.log("$logPrefix loadNativeAdInto: loaded ad for $placement")

                    withContext(Dispatchers.Main) {

                        // A result whose ad is not a NativeAd gives null, so no holder is built
                        // and onSuccess is not called. Analytics are still tracked.
                        val nativeAd = adGroup.adManager.ad() as? NativeAd

                        if (nativeAd != null) {
                            val ad = BannerAdHolder(nativeAd)

                            // Once cached, a later invoke for the same placement takes the cached
                            // branch above.
                            if (preserveAd) {
                                Log.d("NativeViewModelTAG", "preserveAd: $placement")
                                loader.nativeAds[placement] = ad
                            }

                            onSuccess(ad)
                        }

                        AdAnalytics.track(adGroup)
                    }

                }

            } catch (e: Exception) {

                // CancellationException is an Exception, so cancelling the scope during a load
                // also lands here and reaches onError.
                AppLogger.tree.tag("MyNativeAdTAG")
                AppLogger.tree.error(e, "$logPrefix showNativeAd: failed for $placement")

                onError(e)
            }

        }

    }
}

/*
 * Decides whether and how a full-screen ad is shown for a placement, and wires the callbacks that
 * report the outcome. consumeSplashAd gates on a loaded splash ad and showInterCounterAd gates on
 * a counter, while showInterstitialAd wraps the failure path in RetryLoadCallback. All three end
 * in showAd. showAd either sends a request for an already loaded ad, or makes an instant request
 * that needs internet and schedules a fallback job. That job is shared through a Ref with
 * InterstitialAdCallback, so the callback can cancel it.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import app.admob.callback.AdAnalytics
import app.ads4.AppAdsPlacements
import app.ads5.AdConfigProvider
import app.analytics.runAfterDelay
import app.network.NetworkChecker
import com.mobile.monetization.admob.models.AdRequester
import com.mobile.monetization.admob.models.AdRequesterLoaded
import com.mobile.monetization.admob.models.AdRequesterWaited
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FullScreenAdComponent @Inject constructor(
    val remoteConfigs: AdConfigProvider,
    val appAdsPlacements: AppAdsPlacements,
    val appAdsCounter: AdCounter,
    val internetController: NetworkChecker,
    val monetizationInstall: AdLauncher,
) {
    fun consumeSplashAd(
        lifecycle: Lifecycle,
        lifecycleScope: LifecycleCoroutineScope,
        adShowActivity: () -> Activity?,
        onDone: (Boolean) -> Unit,
    ) {
        // A splash ad is shown only if it is already reported loaded. Otherwise onDone(false) is
        // reported at once and no request is made.
        if (AdAnalytics.isLoaded("SPLASH_AD")) {
            Log.d("FullScreenAd", "consumeSplashAd: splash loaded")
            // A failure completes through onDone(false) instead of a separate failure callback.
            showAd(
                lifecycle = lifecycle,
                lifecycleScope = lifecycleScope,
                adShowActivity = adShowActivity,
                callSite = "LanguageActivity",
                placement = "LanguageSplashAdConsume",
                adType = "SPLASH_AD",
                waitBeforeShow = true,
                onDone = onDone,
                onFailed = { onDone(false) },
            )
            return
        }

        Log.d("FullScreenAd", "consumeSplashAd: splash not loaded")
        onDone(false)
    }

    fun showInterCounterAd(
        lifecycle: Lifecycle,
        lifecycleScope: LifecycleCoroutineScope,
        adShowActivity: () -> Activity?,
        adTag: String,
        placement: String,
        counter: String = "main_counter",
        adGroupType: String = "INTERSTITIAL_1",
        adKey: String? = null,
        onDone: (Boolean) -> Unit = { },
        onFailed: (Exception) -> Unit = { },
        onAdDismiss: (Boolean) -> Unit = { interAdShown -> },
    ) {
        // The failure wrapper calls onAdDismiss(false) before onFailed. The done wrapper serves
        // both the show path and the counter refusal below.
        val done = DismissAndDoneHandler(onAdDismiss, onDone)
        val showFailed = ShowFailureHandler(onAdDismiss, onFailed)
        val counterAllowed = appAdsPlacements.isInterstitialAllowed(placement)
        // The placement check result is fed into the counter, and the counter's boolean return
        // decides whether to show now. showAd checks the placement again on its own.
        val shown = appAdsCounter.incrementCounter(counter, counterAllowed)
        if (shown) {
            showInterstitialAd(
                lifecycle = lifecycle,
                lifecycleScope = lifecycleScope,
                adShowActivity = adShowActivity,
                adTag = adTag,
                placement = placement,
                adGroupType = adGroupType,
                adKey = adKey,
                waitBeforeShow = true,
                onDone = done,
                onFailed = showFailed,
            )
            return
        }

        Log.d("FullScreenAd", "InterstitialCounterAdComponent: counter short")
        done(false)
    }

    fun showInterstitialAd(
        lifecycle: Lifecycle,
        lifecycleScope: LifecycleCoroutineScope,
        adShowActivity: () -> Activity?,
        adTag: String,
        placement: String,
        adGroupType: String = "INTERSTITIAL_1",
        adKey: String? = null,
        waitBeforeShow: Boolean = true,
        onDone: (Boolean) -> Unit,
        onFailed: (Exception) -> Unit,
    ) {
        showAd(
            lifecycle = lifecycle,
            lifecycleScope = lifecycleScope,
            adShowActivity = adShowActivity,
            callSite = adTag,
            placement = placement,
            adType = adGroupType,
            waitBeforeShow = waitBeforeShow,
            onDone = onDone,
            onFailed = RetryLoadCallback(
                adKey = adKey,
                component = this,
                lifecycle = lifecycle,
                lifecycleScope = lifecycleScope,
                adShowActivity = adShowActivity,
                callSite = adTag,
                placement = placement,
                waitBeforeShow = waitBeforeShow,
                onDone = onDone,
                onFailed = onFailed,
            ),
        )
    }

    fun showAd(
        lifecycle: Lifecycle,
        lifecycleScope: LifecycleCoroutineScope,
        adShowActivity: () -> Activity?,
        callSite: String,
        placement: String,
        adType: String,
        waitBeforeShow: Boolean,
        onDone: (Boolean) -> Unit,
        onFailed: (Exception) -> Unit,
    ) {
        // An ad not yet loaded is treated as instant. For example, INTERSTITIAL_1 not loaded gives
        // insta true, an AdRequesterWaited and a callback with cancelPending true.
        val insta = !AdAnalytics.isLoaded(adType)
        // This mutable holder is shared with the callback and filled only on the instant path, so
        // beforeAdShow can cancel the fallback job.
        val pendingJob = Ref.ObjectRef<Job?>()
        val callback = InterstitialAdCallback(
            cancelPending = insta,
            waitBeforeShow = waitBeforeShow,
            component = this,
            pendingJob = pendingJob,
            scope = lifecycleScope,
            lifecycle = lifecycle,
            adShowActivity = adShowActivity,
            adTag = adType,
            onDone = onDone,
            placement = placement,
            onFailed = onFailed,
        )

        // A refused placement fails through the callback rather than onFailed directly, so the
        // failure event is logged and the lock released as on any other failure.
        if (!appAdsPlacements.isInterstitialAllowed(placement)) {
            Log.d(
                "FullScreenAd",
                "InterstitialCounterAdComponent: $adType not allowed for $placement"
            )
            callback.onShowFailed(IllegalStateException("ad placement is not allowed for $placement"))
            return
        }

        val request: AdRequester = if (insta) {
            AdRequesterWaited(
                adType,
                callSite,
                callback,
            )
        } else {
            AdRequesterLoaded(
                adType,
                callSite,
                callback,
            )
        }

        // A loaded request goes straight to AdAnalytics, skipping the internet check, the busy
        // flag and the fallback job.
        if (request !is AdRequesterWaited) {
            Log.d("FullScreenAd", "InterstitialAdComponent: $adType loaded ad")
            AdAnalytics.request(request)
            return
        }

        Log.d("FullScreenAd", "InterstitialAdComponent: $adType instant ad")
        if (internetController.hasInternetCapability()) {
            monetizationInstall.startInterAd(adType)
            // The callback clears this busy flag when the instant ad starts to show or when it
            // fails.
            FullScreenAdManager.setBusy(true)
            FullScreenAdManager.clearState()
            // The job is stored in the Ref before AdAnalytics.request, so the callback's
            // beforeAdShow can find it. The delay is fallbackConfig converted to Long, and
            // AdDelayedShow gets the same request and callback.
            pendingJob.element = lifecycleScope.launch {
                runAfterDelay(
                    lifecycle = lifecycle,
                    delayMs = remoteConfigs.fallbackConfig.invoke().toLong(),
                    block = AdDelayedShow(
                        request = request,
                        callback = callback,
                        placement = placement,
                    ),
                )
            }
            AdAnalytics.request(request)
        } else {
            // Without internet no request is sent, and the callback fails with a TimeoutException
            // naming the placement.
            callback.onShowFailed(
                TimeoutException(
                    "instant ad failed because of no internet ${placement}"
                )
            )
        }
    }
}

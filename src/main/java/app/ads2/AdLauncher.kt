/*
 * Starts ad groups described by the remote config. Each start method looks up a group by its
 * adType and returns at once when the app is purchased. Otherwise it runs the group when consent
 * exists, or, without consent, queues the group's action in deferredAds if its repeat flag is set.
 * Both checks log a Firebase skip event carrying the adGroupType. Every call reads the config
 * again through reloadListener, so a changed config applies on the next call.
 */
package app.ads2

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.admob.callback.AdAnalytics
import app.ads4.AppAdsPlacements
import app.ads5.AdStrategyRepository
import app.analytics.AppPreferences
import app.analytics.EventUtils
import com.mobile.monetization.admob.models.AppAdsConfig
import javax.inject.Inject
import javax.inject.Singleton
import logging.AppLogger

@Singleton
class AdLauncher @Inject constructor(
    context: Context,
    private val admobRemote: AdStrategyRepository,
    val appAdsPlacements: AppAdsPlacements,
    private val myPref: AppPreferences,
) {

    /**
     * Consent gate, run only after the purchase gate; a false result logs ad_skip_no_consent, and
     * the caller then defers the group instead of running it.
     */
    private fun installPreCheck(adType: String): Boolean {
        if (!AdAnalytics.hasConsent()) {
            AppLogger.tag("MonetizationInstallTAG").message("installPreCheck: no consent")

            val bundle = Bundle().apply {
                putString("adGroupType", adType)
            }
            EventUtils.logFirebaseEvent(bundle, "ad_skip_no_consent")
            return false
        }
        return true
    }

    /**
     * Purchase gate checked first in each start method, so a purchased app returns early with
     * ad_skip_app_purchased and is neither deferred nor reported as missing consent.
     */
    private fun isInstallAllowed(adType: String): Boolean {
        /*you can add multiple checks here*/
        val allowedIfNotPurchased = !myPref.isPurchased()
        if (!allowedIfNotPurchased) {
            AppLogger.tag("MonetizationInstallTAG").message("isInstallAllowed: app purchased")

            val bundle = Bundle().apply {
                putString("adGroupType", adType)
            }
            EventUtils.logFirebaseEvent(bundle, "ad_skip_app_purchased")
            return false
        }
        return true
    }

    /**
     * Actions held back for lack of consent; each deferring call adds one entry, so repeated calls
     * for the same group add it again.
     */
    private val deferredAds = mutableListOf<() -> Unit>()

    fun startInterAd(adType: String) {
        val remoteConfig = admobRemote.reloadListener()
        // The first group whose adType matches is used; with no match the let block is skipped and
        // the call does nothing.
        val appInter = remoteConfig.appInters.values.firstOrNull { adType == it.adType }
        appInter?.let {
            if (!isInstallAllowed(it.adType)) return
            val interAdRunnable = InterstitialAdRunnable(it)
            if (installPreCheck(it.adType)) {
                interAdRunnable()
            } else {
                Log.d("MonetizationInstallTAG", "startInterAd: deferring ${it.adType}")
                // Without repeat the group is dropped, leaving only the skip event.
                if (it.repeat) deferredAds.add(interAdRunnable)
            }

        }
    }

    fun startNativeAd(adType: String) {
        val remoteConfig = admobRemote.reloadListener()
        val appNative = remoteConfig.appNatives.values.firstOrNull { adType == it.adType }
        appNative?.let {
            if (!isInstallAllowed(it.adType)) return
            val nativeAdRunnable = NativeAdRunnable(it)
            if (installPreCheck(it.adType)) {
                nativeAdRunnable()
            } else {
                AppLogger.tag("MonetizationInstallTAG")
                    .message("startNativeAd: deferring ${it.adType}")
                if (it.repeat) deferredAds.add(nativeAdRunnable)
            }
        }
    }

    /** Starts the app-open group now, or defers it until there is consent (onboarding asks for it). */
    fun startAppOpenAd() {
        val remoteConfig = admobRemote.reloadListener() as AppAdsConfig
        val appOpen = remoteConfig.appOpen
        if (!isInstallAllowed(appOpen.adType)) return
        val appOpenAction = { AdAnalytics.install(appOpen) }
        if (installPreCheck(appOpen.adType)) {
            appOpenAction()
        } else {
            AppLogger.tag("MonetizationInstallTAG").message("startAppOpenAd: deferring ${appOpen.adType}")
            if (appOpen.repeat) deferredAds.add(appOpenAction)
        }
    }

}

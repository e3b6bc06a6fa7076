/*
 * Builds an inline adaptive banner sized to the activity's width, checks the placement and
 * consent, and loads the banner into the given layout. Refusals end in onBannerAdFailed, a started
 * load reports through BannerAdListener, and paid events go to PaidEventLogger.
 */
package app.ads2

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.admob.callback.AdAnalytics
import app.ads4.AppAdsPlacements
import app.ads5.AdConfigProvider
import app.analytics.EventUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.renbeto.universal.tv.remote.all.monetization.utils.AdPlacementException
import javax.inject.Inject
import javax.inject.Singleton
import logging.AppLogger

@Singleton
class BannerAdLoader @Inject constructor(
    private val remoteConfigs: AdConfigProvider,
    private val appAdsPlacements: AppAdsPlacements
) {
    fun showBannerAd(
        context: FragmentActivity,
        id: String,
        placement: String,
        adTag: String,
        bannerAdLayout: ViewGroup,
        onDone:() -> Unit,
        onBannerAdFailed: (Exception) -> Unit
    ) {
        val displayMetrics = context.resources.displayMetrics
        // API 30 and above read the current window bounds; older releases use the display metrics
        // width.
        val adWidthPixels = if (Build.VERSION.SDK_INT >= 30) {
            val windowMetric = context.windowManager.currentWindowMetrics
            windowMetric.bounds.width()
        } else {
            displayMetrics.widthPixels
        }
        val density = displayMetrics.density
        // Pixels to dp, truncated: 1080 px at density 2.75 gives 392.7, so adWidth is 392, and the
        // banner may be at most 60 dp tall.
        val adWidth = (adWidthPixels / density).toInt()
        val adSize: AdSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, 60)

        if (!appAdsPlacements.isBannerAllowed(placement)) {
            AppLogger.tag("MyBannerAdTAG").message("$adTag showBannerAd: banner not allowed for $placement")
            // Returns before any AdView is created or added, and without a Firebase event.
            onBannerAdFailed(AdPlacementException("placement not allowed for $placement"))
            return
        }
        // Without consent this fails through onBannerAdFailed and adds no view.
        if (!AdAnalytics.hasConsent()) {
            // The IllegalStateException becomes the cause of a plain Exception, so the outer
            // message is the cause's toString.
            onBannerAdFailed(Exception(IllegalStateException("ad consent is missing")))
            return
        }

        val bannerAdView = AdView(context)
        // Checks the same placement rule again; this branch also logs banner_failed, and in both
        // branches the AdView is then added to bannerAdLayout.
        if (!appAdsPlacements.isBannerAllowed(placement)) {
            AppLogger.tag("MyBannerAdTAG").message("BannerAdView: banner not allowed for $placement")
            /*Log event*/
            val message = "ad placement is not allowed for $placement"
            val bundle = Bundle().apply {
                putString("placement", placement)
                putString("reason", message)
            }
            EventUtils.logFirebaseEvent(bundle, "banner_failed")
            onBannerAdFailed(Exception(IllegalStateException(message)))
        } else {
            bannerAdView.apply {
                setAdSize(adSize)
                adUnitId = id
                val adRequest = AdRequest.Builder().build()
                loadAd(adRequest)
                adListener = BannerAdListener(adTag, onDone, onBannerAdFailed, placement)
                onPaidEventListener = PaidEventLogger(this)
            }
        }
        bannerAdLayout.addView(bannerAdView)
    }

}

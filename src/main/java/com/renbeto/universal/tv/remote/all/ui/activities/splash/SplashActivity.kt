/*
 * Runs the launch screen: it starts background loading, billing and view-model work, then leaves
 * for the next activity. onCreate starts a CheckConditionTimer, lasting 3 s after onboarding or 8
 * s before it, and sets isTimerRunning. A failure reported through moveNextOnFailure while that
 * flag is set is only recorded in failedWhileTimerRunning; otherwise it navigates at once.
 * navigateToNextScreen preloads native ads and runs SplashDoneAction. It then animates the
 * progress loader and starts one of three activities, guarded by hasNavigated. onDestroy cancels
 * that animator.
 */
package com.renbeto.universal.tv.remote.all.ui.activities.splash

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import app.admob.callback.AdAnalytics
import app.ads2.AdLauncher
import app.analytics.DeviceBrands
import app.analytics.EventUtils
import app.brands.SplashViewModel
import app.databinding.ActivitySplashBinding
import app.splash.CheckConditionTimer
import app.splash.ListenStateAction
import app.splash.SplashDoneAction
import app.splash.SplashProgressListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding
    val viewModel: SplashViewModel by viewModels()

    /**
     * Ensures the next activity is started and the splash finished at most once.
     */
    private var hasNavigated = false

    var isInitialized = false
    var progressAnimator: ValueAnimator? = null
    var isTimerRunning: Boolean = false
    /**
     * Records a failure that came while the timer ran, so it does not navigate early.
     */
    var failedWhileTimerRunning: Boolean = false

    companion object {
        /**
         * Defers to the running timer rather than navigating underneath it.
         */
        fun moveNextOnFailure(activity: SplashActivity) {
            Timber.tag("SplashActivityTAG").d("moveNextOnFailure: onFailed splash")
            if (activity.isTimerRunning){
                Timber.tag("SplashActivityTAG").d("moveNextOnFailure: onFailed isTimerRunning true")
                activity.failedWhileTimerRunning = true
            }else{
                activity.navigateToNextScreen()
                Timber.tag("SplashActivityTAG").d("moveNextOnFailure: onFailed isTimerRunning false")
            }
        }
    }
    /**
     * Left empty so back press does nothing while the splash is showing.
     */
    override fun handleBackPress() {
    }
    override fun onDestroy() {
        // Removing listeners before cancel keeps SplashProgressListener from touching this
        // destroyed activity.
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroy()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both prefixes are assigned before super.onCreate, so they are set when the base class's
        // onCreate runs.
        sourcePrefix = "SplashActivity"
        analyticsPrefix = "SplashScreen"
        // Forces creation of the window's decor view
        window.decorView
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventUtils.sendEvent(activity, "loading_screen")


        // Launched so onCreate does not wait; the three DeviceBrands loads run in order inside it.
        coroutineScope.launch {
            DeviceBrands.getPopularDevices()
            DeviceBrands.getBrands()
            val brandsList = ArrayList<Any>()
            DeviceBrands.getNewBrands()

        }
        binding.progressBar.progress = 0

        // Both callbacks are cleared before the connect-or-query step below.
        productsPurchaseHelper.purchaseCallback = null

        productsPurchaseHelper.productDetailsCallback = null

        if (productsPurchaseHelper.isConnected) {
            productsPurchaseHelper.queryProducts()
        } else {
            productsPurchaseHelper.startConnection()
        }

        EventUtils.analyticsEnabled = false
        viewModel.initializeSplash(this)
        lifecycleScope.launch {
            // Each emitted event is handed to ListenStateAction with this activity for as long as
            // lifecycleScope is active.
            viewModel.events.collectLatest { ListenStateAction(it, this@SplashActivity) }
        }

        val timer = CheckConditionTimer(
            durationMillis = if (sharedPref.isOnboardingComplete()) 3000L else 8000L,
            activity = this@SplashActivity
        )
        isTimerRunning = true
        timer.start()
    }


    private fun preloadNativeAds() {
        // A stored sessionCountNew of 0 marks a first session, the same test that routes to the
        // language screen below.
        if (sharedPref.preferences.getInt("sessionCountNew", 0) == 0) monetizationInstall.startNativeAd("NATIVE_LANGUAGE")
        val placements = arrayListOf("onboarding_bottom_1", "onboarding_bottom_2", "onboarding_bottom_3")

        preloadNativeAd(monetizationInstall, "NATIVE_ONBOARDING_BOTTOM_3", placements)
    }
    /**
     * Starts the native ad for [adType] when at least one of the given
     * placements is allowed.
     */
    fun preloadNativeAd(
        myAds: AdLauncher,
        adType: String,
        placements: List<String>
    ) {
        val toCheck = placements

        // For example, allowed flags [false, true, false] give hits with one true, so the ad is
        // started.
        val hits = toCheck.map {
            myAds.appAdsPlacements.isPlacementAllowed(it)
        }
        val allHit = hits.any { it }
        if (hits.isNotEmpty() && allHit) {
            Log.d("MyTagForPlacementInstall", "preloadNativeAd: pre loading $adType for ${placements.size} placements")
            myAds.startNativeAd(adType)
        } else {
            Log.d("MyTagForPlacementInstall", "preloadNativeAd: placement not allowed for $adType")
        }
    }


    fun navigateToNextScreen() {
        AdAnalytics.hierarchy.clear()
        preloadNativeAds()
        // Called before the hasNavigated check, so a repeated call runs this and the animation
        // again.
        lifecycleScope.launch {
            SplashDoneAction(this@SplashActivity)
        }
        binding.llSplashLoader.visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofFloat(0f, 100f)
        // Cancels an earlier animator so repeated calls never leave two driving the progress bar.
        progressAnimator?.cancel()
        progressAnimator = valueAnimator
        valueAnimator.apply {
            // The loader goes from 0 to 100 over 13 seconds, about 7.7 units per second.
            duration = 13000L
            addUpdateListener(
                SplashProgressListener(this@SplashActivity)
            )
            start()
        }

        if (hasNavigated) return
        hasNavigated = true
        // Onboarding complete goes to MainActivity, a first session to the language screen, and
        // any later session to onboarding.
        val nextIntent = if (sharedPref.isOnboardingComplete()) {
            // Already completed onboarding, show main app
            Intent(activity, MainActivity::class.java)
        }else{
            if (sharedPref.preferences.getInt("sessionCountNew", 0) == 0) {
                // First session: the language screen starts the onboarding flow
                Intent(activity, LanguageActivityNew::class.java)
                    .putExtra("isFromSplash", true)
            } else {
                Intent(activity, BoardingActivity::class.java)
                    .putExtra("isWifiConnected", internetController.hasWifiTransport())
                    .putExtra("isFromSplash", true)
            }
        }
        startActivity(nextIntent)
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish()

    }

}

/*
 * Sets up app-wide services once, at the first process start, and then tries to show an app-open
 * ad over the last resumed activity each time the app returns to the foreground. onCreate stores
 * the instance and registers a process lifecycle observer. The observer's first onStart launches
 * discovery and ping coroutines on an IO scope, creates a notification channel, seeds internet
 * state, plants a Timber tree and registers the app for activity callbacks. From then on,
 * onActivityResumed and onActivityDestroyed keep currentActivity pointing at the latest resumed
 * activity from a fixed list, and later onStart calls read it. applyThemeMode stands apart from
 * this flow and runs at most once per instance.
 */
package com.renbeto.universal.tv.remote.all

import app.ads2.AdDoneCallback
import app.ads2.AdLauncher
import app.ads2.AppOpenAdCallback
import app.ads2.FullScreenAdComponent
import app.ads2.FullScreenAdManager
import app.ads2.SilentErrorCallback
import app.analytics.AppPreferences
import app.analytics.EventUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.injection.BaseRemoteApp
import app.injection.CurrentActivityProvider
import app.injection.DiscoveryInitCoroutine
import app.injection.NotificationChannelFactory
import com.mobile.monetization.admob.models.AdRequesterLoaded
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.InitialCastingActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.photoview.SwipeAblePhotosActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PrivacyPolicyActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RecentActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity
import com.renbeto.universal.tv.remote.all.ui.activities.TutorialActivity
import com.renbeto.universal.tv.remote.all.ui.activities.WelcomeActivity
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity.IrRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_check_activity.IrTvCheckActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity
import com.renbeto.universal.tv.remote.all.ui.activities.load_fragment.LoadFragmentActivity
import com.renbeto.universal.tv.remote.all.ui.activities.splash.SplashActivity
import app.ads5.AdConfigProvider
import app.connectivity.PingLoopCoroutine
import app.connectivity.internetState
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.network.NetworkChecker
import requests.AdRequestDispatcher
import settings.RemoteSettings
import timber.log.Timber

class RemoteApp : BaseRemoteApp(), Application.ActivityLifecycleCallbacks{
    @Inject lateinit var remoteSettings : RemoteSettings
    @Inject lateinit var remoteConfigs : AdConfigProvider
    /**
     * Supplies the placement check and is handed to the app-open callback in the foreground branch
     * of onStart.
     */
    @Inject lateinit var myFullScreenAd : FullScreenAdComponent
    @Inject lateinit var myAdManager : AdLauncher

    companion object{
        /**
         * Holds the application object itself, assigned in onCreate; it is null until then.
         */
        @SuppressLint("StaticFieldLeak")
        var instance : RemoteApp ?= null
    }

    override fun onCreate() {
        // The base class runs its setup first; the injected fields are read only later, in onStart
        // or applyThemeMode, not in this method.
        super.onCreate()
        instance = this
        // ProcessLifecycleOwner dispatches ON_START when the first activity of the process starts
        // and again each time the app comes back from the background, so the observer's onStart
        // runs once for setup and then on every foreground return.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver()
        )
    }
    private var isInitialized : Boolean = false

    @Inject lateinit var mySharedPref : AppPreferences
    @Inject lateinit var myInternetController : NetworkChecker

    /**
     * Sets AppCompat's process-wide default night mode, from the stored key_is_dark_mode flag or,
     * on the first run, from the system setting.
     */
    fun applyThemeMode() {
        if(isThemeApplied){
            return
        }
        // The flag is set before the work, so a call that ends in the catch block is not retried
        // on the next call.
        isThemeApplied = true
        try {
            // On the first run the system night mode decides the stored theme
            if (!mySharedPref.prefs.getBoolean("isThemeSet", false)) {
                // isThemeSet is stored before the mode is worked out, so if a later step throws,
                // the next launch takes the stored-flag branch.
                mySharedPref.prefs.edit().putBoolean("isThemeSet", true).apply();
                // Masking keeps only the night bits; for example UI_MODE_TYPE_NORMAL (0x01) plus
                // UI_MODE_NIGHT_YES (0x20) gives 0x21, and 0x21 & 0x30 is 0x20. If resources or
                // configuration is null, the result is null, which is not equal to NIGHT_YES and
                // so selects light mode.
                val currentNightMode = this.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

                val isDarkMode = currentNightMode == Configuration.UI_MODE_NIGHT_YES

                if(isDarkMode){
                    mySharedPref.prefs.edit().putBoolean("key_is_dark_mode", true).apply()
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                else{
                    mySharedPref.prefs.edit().putBoolean("key_is_dark_mode", false).apply()
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }

            } else {
                val isDarkMode = mySharedPref.isDarkMode()

                if (isDarkMode) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }

            }
        }catch (e : Exception){
            // The fallback reads the stored flag through isDarkMode(); if that call throws too,
            // the exception leaves applyThemeMode.
            AppCompatDelegate.setDefaultNightMode(
                if(mySharedPref.isDarkMode())
                    AppCompatDelegate.MODE_NIGHT_YES
                else
                    AppCompatDelegate.MODE_NIGHT_NO
            )
        }

    }


    /**
     * The last resumed instance of a class in adActivityClasses, or null once that instance is
     * destroyed; the foreground branch of onStart uses it as the host check for the app-open ad.
     */
    var currentActivity : Activity ?= null

    /**
     * Guards applyThemeMode; because it is public, setting it back to false lets the theme be
     * applied again.
     */
    var isThemeApplied = false
    /**
     * Activity classes that may become currentActivity. Matching is by exact runtime class, so a
     * subclass of a listed activity is not tracked, and each resume scans this array in order.
     */
    val adActivityClasses = arrayOf(
        SplashActivity::class,
        TutorialActivity::class,
        LanguageActivityNew::class,
        BoardingActivity::class,
        PermissionActivity::class,
        MainActivity::class,
        BrandsActivity::class,
        BrandsActivityAB::class,
        PremiumActivity::class,

        InitialCastingActivity::class,
        CastingDeviceActivity::class,
        CastMediaActivity::class,
        PlayerCastActivity::class,
        PhotoCastActivity::class,
        SwipeAblePhotosActivity::class,
        BrowserActivity::class,

        IrRemoteActivity::class,
        IrTvCheckActivity::class,
        IrTvTestActivity::class,

        AndroidRemoteActivity::class,
        SamsungRemoteActivity::class,
        RokuRemoteActivity::class,
        FireRemoteActivity::class,
        DefaultRemoteActivity::class,

        SettingsActivity::class,
        FeedbackActivity::class,
        FeedbackRemoteActivity::class,
        PrivacyPolicyActivity::class,
        RecentActivity::class,
        ThemesActivity::class,
        LoadFragmentActivity::class,
        WelcomeActivity::class,
    )

    /**
     * Only resume and destroy change state; the other activity callbacks return without doing
     * anything.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        return
    }

    override fun onActivityStarted(activity: Activity) {
        return
    }

    override fun onActivityResumed(activity: Activity) {
        // Only listed activities are recorded. The field is cleared on destroy but not on pause, so
        // it can hold a finishing activity; the checks below guard against that.
        if(activity::class in adActivityClasses){
            currentActivity = activity
        }
    }

    override fun onActivityPaused(activity: Activity) {
        return
    }

    override fun onActivityStopped(activity: Activity) {
        return
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        return
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compares by identity, so only destroying the tracked instance clears it; destroying
        // another instance of the same class leaves it in place.
        if(currentActivity === activity){
            currentActivity = null
        }
        return
    }

    /**
     * Makes the first onStart the setup pass and every later one the app-open pass; lifecycle
     * events arrive on the main thread, so the check and set do not race.
     */
    private var isAppSetupDone = false

    /**
     * Lazy, so the system service is looked up only when setup creates a channel on Android O or
     * above.
     */
    val notificationManagerLazy: Lazy<NotificationManager> = lazy { getSystemService(NotificationManager::class.java) }

    /**
     * The SupervisorJob keeps a failure in one launched coroutine, discovery or ping, from
     * cancelling the other. No code here cancels this scope.
     */
    val appScope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * An inner class so it can read and set the application's fields; onStart splits into a
     * one-time setup pass and a foreground-return pass.
     */
    inner class LifecycleEventObserver : DefaultLifecycleObserver {
        override fun onStart (owner: LifecycleOwner) {
            // Activity callbacks are registered only at the end of this first pass. ON_START comes
            // after the first activity's onStart, so that activity's onResume still reaches
            // onActivityResumed and becomes currentActivity.
            if(!isAppSetupDone){
                isAppSetupDone = true
                Log.d("RemoteAppTAG", "setupApp: ")

                try {
                    // Discovery setup runs on appScope's IO threads; DiscoveryInitCoroutine is
                    // built with the application and then invoked inside the coroutine.
                    appScope.launch { DiscoveryInitCoroutine(this@RemoteApp)() }
                } catch (e : Exception){
                    EventUtils.recordException(Exception("Exception in initDiscoveryManager ${e.message}"))
                    Timber.e("Exception = $e")
                }

                ArrayList<Any>()
                ArrayList<Any>()
                ArrayList<Any>()
                Notification().apply {
                    `when` = System.currentTimeMillis()
                    audioStreamType = -1
                }
                ArrayList<Any>()

                // Notification channels exist only from API 26; earlier versions skip creating
                // one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val chan2 = NotificationChannelFactory.createChannel()
                    notificationManagerLazy.value.createNotificationChannel(chan2)
                }

                val hasInternet = myInternetController.hasInternetCapability()
                // Seeds the shared internetState with the current capability before the ping
                // coroutine is launched.
                internetState.value = hasInternet

                try {
                    // The ping coroutine object is passed straight in as the launch block, so it
                    // runs on appScope's IO dispatcher.
                    appScope.launch(block = PingLoopCoroutine(2, null))
                } catch (e : Exception){
                }

                try {
                    // Planting happens only in this one-time pass, so repeated foreground returns
                    // do not add more DebugTree instances.
                    Timber.plant(Timber.DebugTree())
                }catch (e : Exception){

                }

                (this@RemoteApp).registerActivityLifecycleCallbacks(
                    this@RemoteApp
                )
            }else{
                // While a full-screen ad is marked as showing, returning to the foreground makes
                // no app-open request and only logs.
                if(!FullScreenAdManager.fullScreenAdState.isShowing.value) {
                    (currentActivity?.let {
                        // currentActivity is not cleared on pause, so it may be finishing or
                        // already destroyed; in that case no ad is requested and the expression
                        // yields false.
                        if (
                            !it.isDestroyed
                            &&
                            !it.isFinishing
                        ) {
                            Timber.tag("RemoteAppTAG").d("showAppOpen: showing app open")
                            val lifecycle = ProcessLifecycleOwner.get().lifecycle
                            // A fresh Default-dispatcher scope is made on each foreground return
                            // and passed to the callback; nothing here cancels it.
                            val lifecycleScope = CoroutineScope(Dispatchers.Default)
                            // The callback receives the process lifecycle, a
                            // CurrentActivityProvider over this application, and done and
                            // silent-error handlers.
                            val appOpenCallback = AppOpenAdCallback(
                                true,
                                myFullScreenAd,
                                true,
                                lifecycleScope,
                                lifecycle,
                                CurrentActivityProvider(this@RemoteApp),
                                AdDoneCallback(),
                                SilentErrorCallback()
                            )
                            // When the AppOpenAdEnabled placement is not allowed, the callback is
                            // told the show failed with an IllegalStateException and no request is
                            // made. Otherwise an APP_OPEN request carrying the same callback goes
                            // to AdRequestDispatcher.
                            if (!myFullScreenAd.appAdsPlacements.isPlacementAllowed("AppOpenAdEnabled")) {
                                Log.d("FullScreenAd", "showAppOpenAd: app open ad not allowed for AppOpenAdEnabled")
                                appOpenCallback.onShowFailed(
                                    IllegalStateException("ad placement is not allowed for AppOpenAdEnabled")
                                )
                            } else {
                                AdRequestDispatcher.dispatch(
                                    AdRequesterLoaded("APP_OPEN", "AppOpenAdEnabled", appOpenCallback)
                                )
                            }
                            // true means an attempt was made, either a request or a reported
                            // failure, not that an ad appeared. A false here and a null
                            // currentActivity both lead to the log below.
                            true
                        } else {
                            false
                        }
                    } ?: false).apply {
                        if(!this){
                            Timber.tag("RemoteAppTAG").d("showAppOpen: activity $currentActivity null or destroyed")
                        }
                    }
                } else {
                    Timber.tag("RemoteAppTAG").d("onStart: app open blocked")
                }
            }
            return
        }
    }
}

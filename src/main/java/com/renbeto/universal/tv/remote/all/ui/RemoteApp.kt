/*
 * Tracks which activity is in front through lifecycle callbacks and copies that state into flags
 * on config.AppConfig. onCreate creates the default notification channel on Android O and later,
 * then stores the application context in the companion object, which initDiscoveryManager reads.
 * applyNightMode, initDiscoveryManager and initAppOpenAd each run their body at most once per
 * process because of a boolean guard, and this class calls none of them itself. The lifecycle
 * callbacks only fire after initDiscoveryManager has registered this object, and myPref and
 * appOpenManager must be assigned before the methods that read them.
 */
package com.renbeto.universal.tv.remote.all.ui

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.q0_2

import ads.AppOpenManager

import base.BaseApp

import channels.ChannelFactory

import com.connectsdk.discovery.DiscoveryManager
import com.google.android.gms.ads.AdActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SplashActivity

import logging.Logger

import notifications.NotificationSetup

import sdk.SdkInitializer

import theme.NightModeHelper

import utils.AnalyticsLogger
import utils.RatingPreferences

class RemoteApp : BaseApp(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Assigned at the end of onCreate, and reading it earlier throws.
         */
        lateinit var appContext: Context
    }

    lateinit var appOpenManager: AppOpenManager
    var currentActivity: Activity? = null
    lateinit var myPref: RatingPreferences

    var nightModeApplied = false
    var appOpenAdShown = false
    var discoveryInitialized = false

    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    // Night mode apply once
    fun applyNightMode() {
        if (nightModeApplied) return
        // The guard is set before the try, so a failure still counts as applied and later calls do
        // nothing.
        nightModeApplied = true

        try {
            // When isDarkMode is true this passes 2, and when it is false it passes 1.
            NightModeHelper.setDefaultNightMode(if (myPref.isDarkMode()) 2 else 1)
        } catch (e: Exception) {
            NightModeHelper.setDefaultNightMode(if (myPref.isDarkMode()) 2 else 1)
        }
    }

    // Activity state handling
    fun updateActivityState() {
        val activity = currentActivity

        val isAndroidRemote = activity is AndroidRemoteActivity
        val isSamsungRemote = activity is SamsungRemoteActivity

        // Outside the Android and Samsung remote screens, ads always count as shown; inside them
        // this follows isRemoteAdsEnabled.
        val showAds =
            if (isAndroidRemote || isSamsungRemote) {
                config.AppConfig.isRemoteAdsEnabled
            } else {
                true
            }

        // For example, a resumed SamsungRemoteActivity with isRemoteAdsEnabled false gives showAds
        // false, so isSameActivity becomes false; an activity outside all four checks gives true.
        config.AppConfig.isSameActivity = !(
                activity is SplashActivity ||
                        activity is AdActivity ||
                        activity is PremiumActivity ||
                        !showAds
                )
    }

    // Discovery & callbacks init (once)
    fun initDiscoveryManager() {
        if (discoveryInitialized) return
        // The flag is set first, so a step that fails below is not retried by a later call.
        discoveryInitialized = true

        try {
            DiscoveryManager.getInstanceOrMake(appContext)
        } catch (e: Exception) {
            AnalyticsLogger.recordException(Exception("Exception in initDiscoveryManager ${e.message}"))
            Logger.d("Exception = $e")
        }

        try {
            Logger.plant(Logger.DebugTree())
        } catch (_: Exception) {}

        try {
            SdkInitializer.initialize(this)
        } catch (_: Exception) {}

        try {
            // Only after this do the callbacks below run; until then currentActivity stays null.
            registerActivityLifecycleCallbacks(this)
        } catch (_: Exception) {}
    }

    // App open ad init
    fun initAppOpenAd() {
        // These checks come before the flag is set, so a blocked call does not use up the single
        // load.
        if (myPref.isPremium()) return
        if (!config.AppConfig.showAppOpenAd) return
        if (appOpenAdShown) return
        appOpenAdShown = true

        // The application is assigned before the call below and before loadAd.
        appOpenManager.application = this
        try {
            q0_2.j.f.a(appOpenManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        appOpenManager.loadAd()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Only the current activity clears this; the next start or resume sets it again.
        if (activity === currentActivity) {
            currentActivity = null
            config.AppConfig.isSameActivity = true
        }
        // This flag is cleared on every destroy, not only when the current activity is destroyed.
        config.AppConfig.isSamsungOpen = false
    }

    override fun onActivityPaused(activity: Activity) {
        // This is set on every pause, and the next start or resume sets it back to false.
        config.AppConfig.isAppInBackground = true
    }

    override fun onActivityResumed(activity: Activity) {
        config.AppConfig.isAppInBackground = false
        currentActivity = activity
        updateActivityState()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // Both start and resume set the current activity, so it is updated as soon as an activity
        // becomes visible.
        currentActivity = activity
        config.AppConfig.isAppInBackground = false
        updateActivityState()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onCreate() {
        super.onCreate()

        // Default notification setup; the result is not used further
        ArrayList<Any>()
        ArrayList<Any>()
        ArrayList<Any>()
        val notification = Notification()
        notification.`when` = System.currentTimeMillis()
        notification.audioStreamType = -1
        ArrayList<Any>()

        // Notification channels exist only from API 26 (O), so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationSetup.prepare()
            val channel = ChannelFactory.createDefaultChannel()
            notificationManager.createNotificationChannel(channel)
        }

        appContext = applicationContext
    }
}

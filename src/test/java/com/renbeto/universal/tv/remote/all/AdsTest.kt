/*
 * Robolectric tests of the ad rules, driven through MainActivity's full-screen ad helper. Each
 * test sets remote config values as defaults, fires an interstitial, a counter ad or a fallback
 * group, and idles the looper. It then checks which callbacks ran and how many ad requests were
 * logged. Requests are counted from log lines under AdManagerClientTAG, so the log is cleared once
 * the home screen has settled. The defaults are emptied after each test, so no test sees another's
 * placements.
 */
package com.renbeto.universal.tv.remote.all

import admob.load.FlatFallbackAdGroupLoadManager
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.ads.config.AdConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mobile.monetization.admob.models.AdInfo
import com.mobile.monetization.admob.models.AdRepeatInfo
import com.mobile.monetization.admob.models.FlatFallbackAdInfoGroup
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The ad rules the screens rest on, with the ad stand-ins answering "no fill". */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var home: MainActivity
    /**
     * Callback labels in the order they fired; each test asserts the whole list, so a callback
     * that ran twice shows up as a duplicate entry.
     */
    private val after = mutableListOf<String>()

    @Before
    fun openHome() {
        startApp()
        home = buildScreen(MainActivity::class.java).setup().get()
        idle(2)
        // Clearing here drops whatever the home screen logged while opening, so requests() counts
        // only the test's own requests.
        ShadowLog.clear()
    }

    @After
    fun noRemoteValues() {
        closeScreens()
        // Empty defaults, so the next test sees none of the values this test set.
        remote(emptyMap())
    }

    /** What the remote config would deliver (set as its defaults: nothing is fetched here). */
    private fun remote(values: Map<String, Any>) {
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
        // Polls with the looper idled until the task is complete, so the values are in place
        // before the ad call reads them.
        while (!task.isComplete) { idle(); Thread.sleep(10) }
    }

    private fun interstitial(placement: String) = home.myFullScreenAd.showInterstitialAd(home.lifecycle, home.lifecycleScope,
        { home }, "AdsTest", placement, onDone = { after += "done" }, onFailed = { after += "failed" })

    /**
     * One log message starting with "request" under the client's tag is counted as one ad request.
     */
    private fun requests() = ShadowLog.getLogsForTag("AdManagerClientTAG").count { it.msg.startsWith("request") }

    @Test
    fun placementOffLoadsNothingAndTheActionRuns() {
        interstitial("SettingModeInterEnable")
        idle(10)
        assertEquals(listOf("failed"), after)
        assertEquals(0, requests())
    }

    @Test
    fun failedInterstitialRunsItsActionOnce() {
        remote(mapOf("SettingModeInterEnable" to true))
        // The phone is online, so the ad is asked for; the stand-in answers "no fill".
        setInternet(true)
        interstitial("SettingModeInterEnable")
        idle(10)
        assertEquals(listOf("failed"), after)
        assertEquals(1, requests())
    }

    @Test
    fun counterAllowsAnInterstitialEveryNActions() {
        // With main_counter 3 and the default 0, calls 1 and 2 skip the ad and run onDone. Call 3
        // tries the ad, which fails with no fill and runs onFailed. Calls 4 to 6 repeat the
        // pattern, giving the six labels asserted below.
        remote(mapOf("SettingModeInterEnable" to true, "main_counter" to 3L, "main_counter_default" to 0L))
        repeat(6) {
            home.myFullScreenAd.showInterCounterAd(home.lifecycle, home.lifecycleScope, { home }, "AdsTest", "SettingModeInterEnable",
                onDone = { after += "no ad" }, onFailed = { after += "ad" })
            idle(10)
        }
        assertEquals(listOf("no ad", "no ad", "ad", "no ad", "no ad", "ad"), after)
    }

    @Test
    fun fallbackTriesTheNextUnitAfterAFailure() {
        AdConfig.instance = AdConfig(home.applicationContext, { 0L })
        val units = listOf("first", "second").map { AdInfo("unit-$it", "INTERSTITIAL", it, "shown_$it") }
        // Two units with repeat off: after first fails, the group loads second. Only when that
        // fails too does the listener get a single onLoadFailed.
        val group = FlatFallbackAdGroupLoadManager(FlatFallbackAdInfoGroup("INTERSTITIAL", "group", units, AdRepeatInfo(repeat = false)), {})
        group.setAdListener(object : AdManager.AdLoadCallback {
            override fun onAdLoaded() { after += "loaded" }
            override fun onLoadFailed(ex: Exception) { after += "failed" }
        })
        group.loadAdNow()
        idle(5)
        val tried = ShadowLog.getLogsForTag("FlatFallbackAdGroupLoadManagerTAG").map { it.msg }.filter { it.startsWith("loadAdsInQueue: loading") }
        assertEquals(listOf("loadAdsInQueue: loading first", "loadAdsInQueue: loading second"), tried)
        assertEquals(listOf("failed"), after)
    }
}

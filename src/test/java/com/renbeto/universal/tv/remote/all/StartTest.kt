package com.renbeto.universal.tv.remote.all

import android.app.Activity
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.connectivity.internetState
import app.connectivity.pingState
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew
import com.renbeto.universal.tv.remote.all.ui.activities.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start, as Android does it: the manifest's application, then its launcher activity.
 * Also the README's start command: it prints each screen and the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun close() = closeScreens()


    @Test
    fun firstRunGoesFromSplashToLanguageScreen() {
        // Android starts the manifest's providers before the first screen; Robolectric starts none.
        val app = startApp()
        // inject(RemoteApp) filled the application's fields from the app's own graph.
        assertNotNull(app.mySharedPref.prefs)
        assertNotNull(app.myFullScreenAd)

        val splash = buildScreen(SplashActivity::class.java).setup().get()
        printScreen(splash)
        // Nothing loads ads here, so the splash moves on when its first-run timer ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivityNew::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isFromSplash", false))
        assertTrue(splash.isFinishing)

        val language = buildScreen(LanguageActivityNew::class.java, next).setup().get()
        printScreen(language)

        // The first screen's start ran the app's first-start block: the casting channel, and the ping
        // loop that keeps the app-wide internet state following the network.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("1011"))
        for (online in listOf(true, false, true)) {
            setInternet(online)
            waitForInternetState(online)
        }
    }

    private fun waitForInternetState(online: Boolean) {
        val until = System.currentTimeMillis() + 6000
        while ((internetState.value != online || pingState.value != online) && System.currentTimeMillis() < until) Thread.sleep(100)
        assertEquals(online, internetState.value)
        assertEquals(online, pingState.value)
    }

    private fun printScreen(activity: Activity) {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        println("SCREEN ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
    }
}

package com.renbeto.universal.tv.remote.all

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew
import com.renbeto.universal.tv.remote.all.ui.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start, as Android does it: the manifest's application, then its launcher activity.
 * Also the README's start command: it prints each screen and the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstRunGoesFromSplashToLanguageScreen() {
        // Android starts the manifest's FirebaseInitProvider before the app; Robolectric starts no provider.
        val app = startApp()
        // inject(RemoteApp) filled the application's fields from the app's own graph.
        assertNotNull(app.mySharedPref.prefs)
        assertNotNull(app.myFullScreenAd)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        printScreen(splash)
        // Nothing loads ads here, so the splash moves on when its first-run timer ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivityNew::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isFromSplash", false))
        assertTrue(splash.isFinishing)

        val language = Robolectric.buildActivity(LanguageActivityNew::class.java, next).setup().get()
        printScreen(language)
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

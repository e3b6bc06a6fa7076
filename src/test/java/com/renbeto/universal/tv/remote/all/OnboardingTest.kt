/*
 * Robolectric tests of the first-run screens. Each screen is built by open with isFromSplash set.
 * next idles the main looper and pops the class name of the activity the screen started. One test
 * walks from permissions through the intro pages and the premium screen to home. Another grants
 * the two permissions in turn through allow, which answers the system permission request as if the
 * user accepted. The last checks the premium screen when billing finds no product.
 */
package com.renbeto.universal.tv.remote.all

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** On a first run: permissions (skipped), the intro pages, then the premium screen, then home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun close() = closeScreens()

    @Before
    fun start() {
        startApp()
    }

    /**
     * Every screen gets isFromSplash = true, the first-run path these tests follow.
     */
    private fun <T : Activity> open(cls: Class<T>): T =
        buildScreen(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("isFromSplash", true))
            .setup().get()

    /**
     * nextStartedActivity pops the Intent, so each call reads the next start. It throws a
     * NullPointerException if nothing was started.
     */
    private fun next(activity: Activity): String {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun skipPermissionsThenPagesThenPremiumLeadHome() {
        val permissions = open(PermissionActivity::class.java)
        // A click counts only a second after the last one (the clock here starts near zero).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        permissions.findViewById<android.view.View>(R.id.tvSkip).performClick()
        assertEquals(BoardingActivity::class.java.name, next(permissions))

        // Back moves through the three pages; on the last one it goes on to the premium screen.
        val boarding = open(BoardingActivity::class.java)
        repeat(3) { (boarding as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        assertEquals(PremiumActivity::class.java.name, next(boarding))

        val premium = open(PremiumActivity::class.java)
        (premium as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, next(premium))
    }

    /** The user taps an "Allow" and, in the system's dialog, grants what the app asks for. */
    private fun allow(screen: Activity, button: Int) {
        idle(2)
        screen.findViewById<android.view.View>(button).performClick()
        // The permission request arrives as a started Intent whose extra lists the permission
        // names asked for.
        val asked = shadowOf(screen).nextStartedActivity
        val names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Grants the permissions on the application's shadow so later permission checks report
        // them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        // Feeding the result back delivers it to the screen's permission callback. The IntArray of
        // zeros means PackageManager.PERMISSION_GRANTED for every name.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size)))
    }

    @Test
    fun startWaitsUntilBothPermissionsAreGranted() {
        val screen = open(PermissionActivity::class.java)
        val start = screen.findViewById<android.view.View>(R.id.btnStart)
        // Idles before and after each click so the screen's pending work runs around it.
        fun clickStart() {
            idle(2)
            start.performClick()
            idle()
        }
        clickStart()
        allow(screen, R.id.tvAllow)
        clickStart()
        // With only the first permission granted, Start must not lead on to the intro pages.
        assertFalse(BoardingActivity::class.java.name in started(screen))
        allow(screen, R.id.tvAllowStorage)
        // Once both permissions are granted, the Start button takes the local_get_started_m5 tint.
        assertEquals(screen.getColor(R.color.local_get_started_m5), start.backgroundTintList!!.defaultColor)
        clickStart()
        assertEquals(BoardingActivity::class.java.name, started(screen).last())
    }

    @Test
    fun premiumWithoutStoreReportsUnpaidAndLeadsHome() {
        val premium = open(PremiumActivity::class.java)
        // Polls up to 50 times for a toast and does not throw on timeout; the assertion below
        // fails if no toast came.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); if (ShadowToast.getLatestToast() == null) Thread.sleep(20) }
        // With no store product available, the screen shows err_sku_not_found.
        assertEquals(premium.getString(R.string.err_sku_not_found), ShadowToast.getTextOfLatestToast())
        assertFalse((RuntimeEnvironment.getApplication() as RemoteApp).mySharedPref.isPurchased())
        // Even unpaid, leaving the premium screen goes on to home.
        assertEquals(MainActivity::class.java.name, next(premium))
    }
}

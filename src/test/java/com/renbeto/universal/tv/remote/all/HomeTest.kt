/*
 * Robolectric tests of MainActivity. It is built fresh in openHome after startApp and closed by
 * closeScreens after each test. Card clicks are checked by popping the started Intent and building
 * LoadFragmentActivity from it, to see which class lands in frameLayout. Back and Share are
 * checked through the latest dialog and the chooser Intent.
 */
package com.renbeto.universal.tv.remote.all

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import app.ui.onboarding.CastingMainFragment
import app.ui.onboarding.RecentFragment
import app.ui.onboarding.RemoteHostActivity
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.activities.load_fragment.LoadFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home screen's cards open their pages, Back asks before leaving, Share offers the store link. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var home: MainActivity

    @After
    fun close() = closeScreens()

    @Before
    fun openHome() {
        startApp()
        home = buildScreen(MainActivity::class.java).setup().get()
        idle(2)
    }

    @Test
    fun cardsOpenTheirPages() {
        // Maps each clicked view id to the class expected in frameLayout of the screen it opens.
        val cards = mapOf(R.id.title to RemoteHostActivity::class.java, R.id.cardRight to CastingMainFragment::class.java,
            R.id.cardLeft to RecentFragment::class.java)
        for ((card, page) in cards) {
            home.findViewById<View>(card).performClick()
            idle(10)
            // nextStartedActivity removes the Intent from the recorded queue, so each pass through
            // the loop reads the Intent from its own click.
            val next = shadowOf(home).nextStartedActivity
            assertEquals(LoadFragmentActivity::class.java.name, next.component!!.className)
            val screen = buildScreen(LoadFragmentActivity::class.java, next).setup().get()
            assertEquals(page, screen.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.javaClass)
        }
    }

    @Test
    fun backAsksThenDoneLeaves() {
        (home as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.btnDone).performClick()
        // Tapping Done on the sheet finishes the home screen.
        assertTrue(home.isFinishing)
    }

    @Test
    fun shareOffersTheStoreLink() {
        home.binding.btnShare.performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share Intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=" + home.packageName))
    }
}

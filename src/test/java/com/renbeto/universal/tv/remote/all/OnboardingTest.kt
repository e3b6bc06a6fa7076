package com.renbeto.universal.tv.remote.all

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J3–J5 on a first run: permissions (skipped), the intro pages, then the premium screen, then home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Before
    fun setUp() {
        startFirebase()
    }

    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("isFromSplash", true))
            .setup().get()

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
}

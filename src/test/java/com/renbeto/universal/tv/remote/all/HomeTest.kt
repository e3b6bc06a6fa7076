package com.renbeto.universal.tv.remote.all

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.activities.load_fragment.LoadFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J6: the home screen opens, and its "add a remote" card opens the remote choice. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun homeCardOpensItsPage() {
        startApp()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.findViewById<android.view.View>(R.id.title).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val next = shadowOf(home).nextStartedActivity
        assertEquals(LoadFragmentActivity::class.java.name, next.component!!.className)
        assertEquals("SelectCategory", next.getStringExtra("FRAGMENT_KEY"))
    }
}

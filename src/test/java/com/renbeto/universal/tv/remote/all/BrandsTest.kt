package com.renbeto.universal.tv.remote.all

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J8: the brand list shows the brands, and picking one opens the TV list. */
@RunWith(RobolectricTestRunner::class)
class BrandsTest {

    @Test
    fun pickingABrandOpensTheTvList() {
        startApp()
        val brands = Robolectric.buildActivity(BrandsActivity::class.java).setup().get()
        val list = brands.findViewById<RecyclerView>(R.id.list_view)
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if ((list.adapter?.itemCount ?: 0) > 10) return@repeat
            Thread.sleep(20)
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { list.findViewHolderForAdapterPosition(it)?.takeIf { h -> h.itemView.hasOnClickListeners() } }
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(BrandsActivityAB::class.java.name, shadowOf(brands).nextStartedActivity.component!!.className)
    }
}

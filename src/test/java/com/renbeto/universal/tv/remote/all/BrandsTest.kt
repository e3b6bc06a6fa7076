/*
 * Robolectric tests of the brand and TV-list flow. A brand picked on BrandsActivity opens the TV
 * list directly, through the tutorial, or, in IR mode, its IR test. TVs announced over mDNS or
 * found over SSDP appear as rows, and a tapped row opens the matching remote. The tapped TV is
 * saved as a recent device; it is then read back through the saved-devices DAO from the app's
 * generated component, renamed and deleted. The shared DiscoveredDeviceIds set is cleared after
 * each test.
 */
package com.renbeto.universal.tv.remote.all

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BrandsAdapter
import app.adapters.DevicesAdapter
import app.discovery2.DiscoveredDeviceIds
import app.injection.AppComponent2
import app.model.DeviceType
import app.ui.onboarding.RemoteConstants
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.ShowNewTutorialActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity
import com.renbeto.universal.tv.remote.all.ui.activities.load_fragment.LoadFragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import standin.DlnaRendererStandIn
import standin.RokuStandIn
import java.net.InetAddress
import java.time.Duration

/** Pick a brand, find TVs on the network, and keep the tapped ones as recent TVs. */
@RunWith(RobolectricTestRunner::class)
class BrandsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The next test is a new process: it knows no Android TV from this one. */
    @After
    fun forgetAndroidTvs() {
        closeScreens()
        DiscoveredDeviceIds.deviceIds.clear()
    }

    /**
     * Advances the main looper's clock by ms, then sleeps 20 ms of real time so work on other
     * threads can post its results before the next check.
     */
    private fun idle(ms: Long = 100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); Thread.sleep(20) }

    /**
     * Polls up to 100 times, idling 100 ms of looper time between tries, and returns the first
     * non-null value. If none ever appears, the final get()!! throws and fails the test.
     */
    private fun <T> waitFor(get: () -> T?): T { repeat(100) { get()?.let { return it }; idle() }; return get()!! }

    /** On the brands screen, taps the first brand and lets its ad's time pass: the screen it opened. */
    private fun pickABrand(): Intent {
        val brands = buildScreen(BrandsActivity::class.java).setup().get()
        val list = brands.findViewById<RecyclerView>(R.id.list_view)
        // The list fills asynchronously; takeIf turns a count of 0 into null so waitFor keeps
        // polling.
        waitFor { (list.adapter?.itemCount ?: 0).takeIf { it > 0 } }
        // Takes the first position that has a bound holder with a click listener, skipping
        // positions with no holder and rows that don't respond to clicks.
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { list.findViewHolderForAdapterPosition(it)?.takeIf { h -> h.itemView.hasOnClickListeners() } }
        row.itemView.performClick()
        // nextStartedActivity stays empty until the ten seconds of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return shadowOf(brands).nextStartedActivity
    }

    @Test
    fun pickingABrandOpensTheTvList() {
        startApp()
        assertEquals(BrandsActivityAB::class.java.name, pickABrand().component!!.className)
    }

    @Test
    fun withTheTutorialAlwaysShownAPickedBrandPagesThroughItToTheTvList() {
        // The pref is set before pickABrand, so the picked brand's Intent is the one the tutorial
        // is built from.
        startApp().mySharedPref.prefs.edit().putBoolean("showTutorialAlways", true).apply()
        val tutorial = buildScreen(ShowNewTutorialActivity::class.java, pickABrand()).setup().get()
        val pager = tutorial.binding.pager
        // Shows each page in turn with the looper idled; btnNext is expected to be visible once
        // the last page has been reached.
        for (page in 0 until pager.adapter!!.itemCount) { pager.currentItem = page; idle() }
        tutorial.binding.btnNext.apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        assertEquals(BrandsActivityAB::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
    }

    @Test
    fun inIrModeAPickedBrandGoesOnToItsIrTestAfterTheAd() {
        startApp()
        // key_ir_remotes puts the screen in IR mode, whose brands are in binding.secondList rather
        // than list_view.
        val intent = Intent(app, BrandsActivity::class.java).putExtra("key_ir_remotes", true)
        val brands = buildScreen(BrandsActivity::class.java, intent).setup().get()
        val list = brands.binding.secondList
        waitFor { (list.adapter?.itemCount ?: 0).takeIf { it > 0 } }
        list.row(0).findViewById<View>(R.id.brand_row_click).performClick()
        idle(10_000)
        val next = shadowOf(brands).nextStartedActivity
        assertEquals(IrTvTestActivity::class.java.name, next.component!!.className)
        // The IR test must get the first brand's name under key_ir_brand_name, as the adapter's
        // currentList holds it.
        assertEquals((list.adapter as BrandsAdapter).currentList[0].brandName, next.getStringExtra("key_ir_brand_name"))
    }

    @Test
    fun aTappedTvIsKeptInRecentWhereItIsRenamedAndDeleted() {
        startApp()
        val tvList = buildScreen(BrandsActivityAB::class.java).setup()
        // The Android TV announces its remote service over mDNS (NsdManager stands in for the network).
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        val tv = NsdServiceInfo().apply { serviceName = "Living Room TV"; serviceType = "_androidtvremote2._tcp." }
        // A second TV is found too, but resolves without an address: it is left out of the list.
        val noAddress = NsdServiceInfo().apply { serviceName = "Kitchen TV"; serviceType = "_androidtvremote2._tcp." }
        // The screen registers its discovery listener for the service type asynchronously, so the
        // test polls for it before reporting services.
        val discovery = waitFor { nsd.getDiscoveryListeners("_androidtvremote2._tcp.")?.firstOrNull() }
        discovery.onServiceFound(tv)
        discovery.onServiceFound(noAddress)
        // Only the first TV is given a host and port, and the remote's recentDevice extra is later
        // checked for that same host and port.
        waitFor { nsd.getResolveListeners(tv)?.firstOrNull() }
            .onServiceResolved(tv.apply { host = InetAddress.getByName("127.0.0.1"); port = 6466 })
        // The second TV resolves with no host. The check that row 0 is Living Room TV depends on
        // that TV being left out.
        waitFor { nsd.getResolveListeners(noAddress)?.firstOrNull() }.onServiceResolved(noAddress)
        val list = tvList.get().findViewById<RecyclerView>(R.id.tv_list_recycler)
        waitFor { list.adapter!!.itemCount.takeIf { it > 0 } }
        val row = list.row(0)
        assertEquals("Living Room TV", row.findViewById<android.widget.TextView>(R.id.device_name).text.toString())
        idle(2000)
        row.findViewById<View>(R.id.device_connect).performClick()
        idle(1000)
        val remote = shadowOf(tvList.get()).nextStartedActivity
        assertEquals(AndroidRemoteActivity::class.java.name, remote.component!!.className)
        assertTrue(remote.getStringExtra("recentDevice")!!.contains("127.0.0.1:6466"))
        // The TV list is taken through pause, stop and destroy, so the recent screen below can
        // only show what was saved to the database.
        tvList.pause().stop().destroy()

        // After a restart, the recent list shows the TV from the database.
        val dao = ((app as RemoteApp).generatedComponent() as AppComponent2).savedDevicesDaoProvider.get()
        // Reads the saved devices by taking the DAO flow's first emission on the IO dispatcher,
        // blocking the test thread.
        val saved = { runBlocking(Dispatchers.IO) { dao.getAll().first() } }
        // The tapped TV is saved asynchronously, so the list is polled until it is non-empty.
        waitFor { saved().takeIf { it.isNotEmpty() } }
        val recent = buildScreen(LoadFragmentActivity::class.java,
            Intent(app, LoadFragmentActivity::class.java).putExtra("FRAGMENT_KEY", "Recent")).setup().get()
        val recentList = recent.findViewById<RecyclerView>(R.id.recent_list)
        waitFor { recentList.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals("Living Room TV", recentList.row(0).findViewById<android.widget.TextView>(R.id.saved_device_name).text.toString())
        // No native ad (placement off): its frame under the list is hidden.
        assertEquals(View.GONE, recent.findViewById<View>(R.id.recent_header).visibility)

        // Opens row 0's popup menu and fires the given item straight through the popup's click
        // listener; row 0 is looked up again on each call.
        fun menu(item: Int) {
            recentList.row(0).findViewById<View>(R.id.saved_device_menu).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
            idle()
        }
        menu(RemoteConstants.MENU_RENAME)
        val dialog = ShadowDialog.getLatestDialog()
        // The clear icon empties the field, which brings back the hint; typed text brings back the icon.
        dialog.findViewById<View>(R.id.rename_clear).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.rename_hint).visibility)
        dialog.findViewById<EditText>(R.id.rename_field).setText("Bedroom TV")
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.rename_clear).visibility)
        dialog.findViewById<View>(R.id.rename_save).performClick()
        // Renaming saves asynchronously. waitFor yields the name only once the stored value equals
        // the new one, and fails the test if it never does.
        assertEquals("Bedroom TV", waitFor { saved().firstOrNull()?.name?.takeIf { it == "Bedroom TV" } })
        menu(RemoteConstants.MENU_DELETE)
        // Deleting must leave the DAO's list empty; waitFor fails the test if it never empties.
        waitFor { saved().takeIf { it.isEmpty() } }
    }

    /** A Roku and a DLNA renderer on two addresses: both stay listed (the renderer's row comes 6 s later). */
    @Test
    fun tvsFoundOverSsdpStayListedAndEachOpensItsRemote() {
        val roku = RokuStandIn().start()
        val renderer = DlnaRendererStandIn(host = "127.0.0.2").start()
        try {
            startApp()
            val tvList = buildScreen(BrandsActivityAB::class.java).setup().get()
            val list = tvList.findViewById<RecyclerView>(R.id.tv_list_recycler)
            val rows = { (list.adapter as DevicesAdapter).currentList }
            waitFor("the renderer's row") { rows().any { it.deviceName == renderer.name } }
            // Ten more seconds of looper time, so the check below shows that both rows are still
            // listed later on, not just at first.
            idle(10_000)
            // The Roku row must be typed ROKU and the renderer's row OTHER; they are compared as a
            // set, so row order does not matter.
            assertEquals(setOf(roku.name to DeviceType.ROKU, renderer.name to DeviceType.OTHER),
                rows().map { it.deviceName to it.deviceType }.toSet())
            for ((position, tv) in rows().withIndex()) {
                list.row(position).findViewById<View>(R.id.device_connect).performClick()
                idle(1000)
                val remote = shadowOf(tvList).nextStartedActivity
                // Each row opens its own remote: RokuRemoteActivity for the Roku row and
                // DefaultRemoteActivity for the renderer's row.
                val expected = if (tv.deviceName == roku.name) RokuRemoteActivity::class else DefaultRemoteActivity::class
                assertEquals(expected.java.name, remote.component!!.className)
                assertTrue(remote.getStringExtra("recentDevice")!!.contains(tv.deviceName!!))
                idle(2000)
            }
        } finally {
            roku.stop()
            renderer.stop()
        }
    }
}

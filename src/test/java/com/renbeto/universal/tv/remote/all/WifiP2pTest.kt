/*
 * Runs the Wi-Fi Direct flow against Robolectric's platform doubles. The @Before starts the
 * application, enables GPS and sends a Wi-Fi-enabled broadcast. openP2pScreen reaches
 * WifiP2pActivity by clicking the hotspot card on CastingDeviceActivity. Each test sets the
 * system's side through the WifiP2pManager shadow, either group info or a BUSY failure, and grants
 * NEARBY_WIFI_DEVICES or withholds it. Outcomes are read as started activities, the group text
 * shown, and the latest toast.
 */
package com.renbeto.universal.tv.remote.all

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pActivity
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB
import com.renbeto.universal.tv.remote.all.modules.wifip2p.wifi_created.WifiCreatedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The hotspot card opens the Wi-Fi Direct screen, which creates a group and shows how the TV joins it. */
@RunWith(RobolectricTestRunner::class)
class WifiP2pTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun close() = closeScreens()

    @Before
    fun phoneWithWifiOnAndNoNetwork() {
        startApp()
        // The phone's part: GPS on and Wi-Fi switched on (a sticky broadcast, as the system sends it).
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Because the broadcast is sticky, a receiver registered later still gets the enabled
        // state when it registers.
        app.sendStickyBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED))
    }

    private fun openP2pScreen(): WifiP2pActivity {
        val devices = buildScreen(CastingDeviceActivity::class.java).setup().get()
        // Two seconds of looper time let the device screen settle and clear the click guard before
        // the card is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        devices.findViewById<View>(R.id.tv_list_hotspot).performClick()
        val intent = shadowOf(devices).nextStartedActivity
        return buildScreen(WifiP2pActivity::class.java, intent).setup().get()
    }

    @Test
    fun groupCreatedShowsItsNameAndPassphrase() {
        // The permission is granted before the screen is built, so create starts enabled.
        shadowOf(app).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES)
        val p2p = openP2pScreen()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val create = p2p.findViewById<TextView>(R.id.tv_create)
        assertTrue(create.isEnabled)
        // The system's part: the group it reports once created.
        val group = WifiP2pGroup().apply { networkName = "DIRECT-ab-TV"; passphrase = "k3y5ecret" }
        val manager = app.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
        // The group is registered on the helper's own channel, so the shadow answers that
        // channel's group-info request.
        shadowOf(manager).setGroupInfo(p2p.wifiP2pHelper.channel, group)
        create.performClick()
        // The helper hears of the group on a background thread (after restarting discovery).
        waitFor("the created screen") { shadowOf(p2p).peekNextStartedActivity() != null }
        // The wait only peeks, so nextStartedActivity still returns the recorded intent.
        val next = shadowOf(p2p).nextStartedActivity
        assertEquals(WifiCreatedActivity::class.java.name, next.component!!.className)
        // The Wi-Fi Direct screen finishes once it hands over to the created screen.
        assertTrue(p2p.isFinishing)

        val created = buildScreen(WifiCreatedActivity::class.java, next).setup().get()
        // Posted work runs here so that tv_group is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = created.findViewById<TextView>(R.id.tv_group).text.toString()
        // The shown text is the assertion message, so a failure prints what the screen displayed.
        assertTrue(shown, shown.contains("DIRECT-ab-TV") && shown.contains("k3y5ecret"))
    }

    @Test
    fun refusedPermissionOrFailedGroupCreatesNothing() {
        // Opened without NEARBY_WIFI_DEVICES.
        val p2p = openP2pScreen()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // No nearby-devices permission: the create button stays off and asks for it.
        assertFalse(p2p.findViewById<TextView>(R.id.tv_create).isEnabled)
        assertEquals(View.VISIBLE, p2p.findViewById<View>(R.id.tv_loc_grant).visibility)

        shadowOf(app).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES)
        // The grant comes after the first screen was built, so a new screen is built that starts
        // with the permission.
        buildScreen(WifiP2pActivity::class.java).setup().get().let { again ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Only the shadow's next manager action fails with BUSY, which is the group request
            // the click makes.
            shadowOf(app.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager).setNextActionFailure(WifiP2pManager.BUSY)
            again.findViewById<View>(R.id.tv_create).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(again.getString(R.string.hotspot_failed), ShadowToast.getTextOfLatestToast())
            // A failed group shows hotspot_failed and starts nothing.
            assertNull(shadowOf(again).nextStartedActivity)
        }
    }

    @Test
    fun tvListHotspotCardOpensTheWifiDirectScreen() {
        val tvList = buildScreen(BrandsActivityAB::class.java).setup().get()
        idle(2)
        // Draining what the screen started during setup leaves only the card click's start, so the
        // list must hold exactly WifiP2pActivity.
        started(tvList)
        tvList.findViewById<View>(R.id.tv_list_hotspot).performClick()
        assertEquals(listOf(WifiP2pActivity::class.java.name), started(tvList))
    }
}

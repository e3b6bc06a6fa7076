package com.renbeto.universal.tv.remote.all

import android.content.Intent
import android.net.ConnectivityManager
import app.connectivity.internetState
import app.injection.AppComponent2
import app.injection.BaseRemoteApp
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.devices.toJson2
import app.remote.ui.RokuConnection
import app.ui.callbacks.AppsPanelToggle
import app.ui.callbacks.DefaultRemoteKeyAction0
import app.ui.callbacks.RokuOkAction
import app.ui.callbacks.UpDirectionAction
import app.model.DeviceModel
import app.model.DeviceType
import com.connectsdk.discovery.DiscoveryManager
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.RokuStandIn

/** Opens a remote as the TV list does for a device that discovery found; waits until it is connected. */
fun <T : android.app.Activity> openRemote(remote: Class<T>, name: String, type: DeviceType): T {
    val app = RuntimeEnvironment.getApplication()
    startApp()
    // The phone joins Wi-Fi with internet: the system's network callback, and the capability the ping loop reads.
    val wifi = ((app as BaseRemoteApp).generatedComponent() as AppComponent2).wifiP2pHelperProvider.get()
    val cm = app.getSystemService(ConnectivityManager::class.java)
    waitFor("the network watch") { shadowOf(cm).networkCallbacks.isNotEmpty() }
    shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
    waitFor("Wi-Fi") { wifi.connected.value }
    setInternet(true)
    internetState.value = true
    DiscoveryManager.getInstanceOrMake(app).forceRestartDiscovery()
    waitFor("discovery") { DiscoveryManager.getInstanceOrMake(app).availableDevices.any { it.friendlyName == name } }
    val device = DeviceModel(deviceName = name, deviceIp = "127.0.0.1", deviceType = type)
    val intent = Intent(app, remote).putExtra("recentDevice", device.toUiModel().toJson2())
    val activity = buildScreen(remote, intent).setup().get()
    waitFor("the connection") { StreamingManager.isConnected() }
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    return activity
}

/** The Roku remote against the stand-in Roku. */
@RunWith(RobolectricTestRunner::class)
class RokuRemoteTest {
    private val roku = RokuStandIn().start()

    @After
    fun stop() {
        closeScreens()
        RokuConnection.disconnectDevice()
        roku.stop()
    }

    /**
     * The premium_counter gate stays in force: on the connected Roku a key opens the premium screen
     * and sends nothing. What the gate runs once passed (the keys' own actions, the keyboard, the
     * apps panel) then reaches the Roku.
     */
    @Test
    fun keysStopAtThePremiumGateAndWhatItLetsThroughReachesTheRoku() {
        val remote = openRemote(RokuRemoteActivity::class.java, roku.name, DeviceType.ROKU)
        remote.binding.btnUp.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(remote).nextStartedActivity.component!!.className)
        assertEquals(emptyList<String>(), roku.keys)

        UpDirectionAction(remote, 0).invoke()
        RokuOkAction(remote).invoke()
        waitFor("two keys") { roku.keys.size == 2 }
        assertEquals(listOf("Up", "Select"), roku.keys)

        DefaultRemoteKeyAction0(remote, 0).invoke()
        waitFor("the keyboard") { remote.supportFragmentManager.findFragmentByTag("rokuKeboardDialog")?.view != null }
        val field = remote.supportFragmentManager.findFragmentByTag("rokuKeboardDialog")!!.requireView()
            .findViewById<EditText>(R.id.inputField)
        field.setText("hi")
        waitFor("the text") { roku.text.toString() == "hi" }
        // Text added in one change (a paste) is sent once, after what the Roku already has.
        field.setText("hiyou")
        waitFor("the added text") { roku.text.toString() == "hiyou" }
        // The soft keyboard's Done (an editor action without a key event) closes the keyboard.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertNull(remote.supportFragmentManager.findFragmentByTag("rokuKeboardDialog"))

        AppsPanelToggle(remote.binding).invoke()
        val apps = remote.binding.rvApps
        waitFor("the app list") { (apps.adapter?.itemCount ?: 0) == roku.apps.size }
        apps.row(1).performClick()
        waitFor("the launch") { roku.launches.isNotEmpty() }
        assertEquals("837", roku.launches.single())
    }

    @Test
    fun withoutAConnectionAKeyOpensTheDevicePicker() {
        startApp()
        val remote = buildScreen(RokuRemoteActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(remote.getString(R.string.tapto_connect), remote.binding.tvDeviceName.text.toString())
        remote.binding.btnUp.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNotNull(remote.supportFragmentManager.findFragmentByTag("RokuDevicesDialogFragment"))
        assertEquals(emptyList<String>(), roku.keys)
    }
}

/*
 * Checks that SSDP discovery finds the locally started roku and renderer objects, classes them by
 * DeviceType and capabilities, and delivers keys, text and a cast URL to them. waitFor, declared
 * here at top level, is the polling helper the casting tests call too. Both device objects start
 * with each test instance. After each test they stop, and StreamingManager's device is cleared.
 */
package com.renbeto.universal.tv.remote.all

import android.os.Looper
import app.discovery.SsdpAllDeviceDiscovery
import app.discovery2.DiscoveredDeviceIds
import app.media.browser.MediaType
import app.model.DeviceType
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.capability.VolumeControl
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import media.MediaItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DlnaRendererStandIn
import standin.RokuStandIn
import java.time.Duration

/** Polls (idling the main looper) until check holds, for at most twenty seconds (a busy machine is slow to answer). */
fun waitFor(what: String, check: () -> Boolean) {
    // Each of the 400 rounds advances the main looper's clock by 50 ms and runs what became due,
    // checks, then sleeps 50 ms of real time so socket and server threads can progress.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (check()) return
        Thread.sleep(50)
    }
    // Reached only when no round's check passed; the message names what was awaited.
    throw AssertionError("timed out waiting for $what")
}

/** SSDP discovery through the Connect SDK replacement finds and classes the stand-in TVs, which get what is sent. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    private val roku = RokuStandIn().start()
    private val renderer = DlnaRendererStandIn().start()

    @After
    fun stop() {
        closeScreens()
        // Clears the shared StreamingManager device so no later test inherits the renderer.
        StreamingManager.setDevice(null)
        roku.stop(); renderer.stop()
    }

    @Test
    fun discoveryFindsBothStandInsAndTheyGetKeyTextAndMedia() {
        startApp()
        // No Android TV is on this network (an earlier test's NSD stand-in shares 127.0.0.1 with these).
        DiscoveredDeviceIds.deviceIds.clear()
        // The shared discovery manager is restarted so this test gets a search of its own.
        DiscoveryManager.getInstanceOrMake(RuntimeEnvironment.getApplication()).forceRestartDiscovery()
        val discovery = SsdpAllDeviceDiscovery(RuntimeEnvironment.getApplication())
        // Exactly two results; anything else keeps waiting until timeout.
        waitFor("both stand-ins") { discovery.devicesState.value.size == 2 }
        // Keyed by deviceName, so the roku and renderer names must differ.
        val found = discovery.devicesState.value.associateBy { it.deviceName }
        val rokuDevice = found.getValue(roku.name).connectableDevice!!
        val rendererDevice = found.getValue(renderer.name).connectableDevice!!
        assertEquals(DeviceType.ROKU, found.getValue(roku.name).deviceType)
        assertEquals(DeviceType.OTHER, found.getValue(renderer.name).deviceType)
        // The renderer offers volume but no key control.
        assertNull(rendererDevice.getCapability(KeyControl::class.java))
        assertNotNull(rendererDevice.getCapability(VolumeControl::class.java))

        rokuDevice.getCapability(KeyControl::class.java)!!.up(null)
        rokuDevice.getCapability(TextInputControl::class.java)!!.sendText("hi")
        // Up plus one key per character of "hi" gives three keys: Up, Lit_h, Lit_i.
        waitFor("the key and text on the Roku") { roku.keys.size == 3 }
        assertEquals(listOf("Up", "Lit_h", "Lit_i"), roku.keys)
        assertEquals("hi", roku.text.toString())

        StreamingManager.setDevice(rendererDevice)
        // castMedia joins the host:port with the item's filePath into the URL the renderer
        // receives; only the URL and state are checked, so nothing needs to serve it.
        StreamingManager.castMedia("127.0.0.1:8181", MediaItem(filePath = "/Movies/clip.mp4", mimeType = "video/mp4"), MediaType.Video)
        waitFor("the media URL on the renderer") { renderer.state == "PLAYING" }
        assertEquals("http://127.0.0.1:8181/Movies/clip.mp4", renderer.uri)
        assertNotNull(rokuDevice.getCapability(MediaPlayer::class.java))
    }
}

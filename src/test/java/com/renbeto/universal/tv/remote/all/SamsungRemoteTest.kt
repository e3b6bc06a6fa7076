/*
 * Robolectric tests of SamsungRemoteActivity against the TV object tv, which issues the token
 * tv-token-42. tv records the token each connect offers, plus keys, legacy payloads and texts.
 * open builds the activity through create only, reports Wi-Fi to the registered network callbacks,
 * and waits for wifiP2pHelper to see it. It then finishes the lifecycle and, unless told not to,
 * waits for SamsungConnection to connect. Connection state lives on SamsungConnection rather than
 * on any activity, so teardown disconnects it before stopping tv, and tests that reopen the remote
 * disconnect first.
 */
package com.renbeto.universal.tv.remote.all

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androiddevices.AndroidDevicesDialogFragment
import app.connection.KeyInputDialog
import app.connection.SamsungConnection
import app.devices.toJson2
import app.model.DeviceModel
import app.model.DeviceType
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import standin.RokuStandIn
import standin.SamsungTvStandIn
import java.time.Duration
import java.util.Base64

/** The Samsung remote, opened as the TV list opens it, against the stand-in TV. */
@RunWith(RobolectricTestRunner::class)
class SamsungRemoteTest {
    /**
     * The token tv hands out on a first pairing; the tests expect it to be saved and offered back
     * later.
     */
    private val tv = SamsungTvStandIn(token = "tv-token-42")

    @Before
    fun start() {
        startApp()
        tv.start()
    }

    @After
    fun stop() {
        closeScreens()
        SamsungConnection.disconnect()
        tv.stop()
    }

    /** The Intent BrandsActivityAB sends for a Samsung TV found at the stand-in's address. */
    private fun open(model: String = "UE55TU7000", connect: Boolean = true): SamsungRemoteActivity {
        val tvModel = DeviceModel(deviceName = "Living Room", deviceIp = "127.0.0.1", modelName = model, deviceType = DeviceType.SAMSUNG)
        val intent = Intent(RuntimeEnvironment.getApplication(), SamsungRemoteActivity::class.java)
            .putExtra("recentDevice", tvModel.toUiModel().toJson2())
        // Only onCreate runs here. The rest of the lifecycle waits until Wi-Fi has been reported.
        val controller = buildScreen(SamsungRemoteActivity::class.java, intent).create()
        // The phone is on Wi-Fi: the network callbacks the app registered hear of it.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Every registered callback hears onAvailable for a new ShadowNetwork.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitFor { controller.get().wifiP2pHelper.connected.value }
        // The remaining lifecycle steps run only after wifiP2pHelper reports connected.
        controller.start().postCreate(null).resume().visible()
        // With connect = false the caller does its own waiting. The allow, unreachable and
        // unanswered-connect tests need this.
        if (connect) waitFor { SamsungConnection.isConnected() }
        return controller.get()
    }

    /**
     * Up to 100 checks, each advancing the main looper 100 ms and sleeping 50 ms of real time,
     * then an AssertionError. It returns at once if the condition already holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun connectSavesTokenSendsKeysAndReusesToken() {
        val remote = open()
        // The first connect offers an empty token, because none is saved yet.
        assertEquals(listOf(""), tv.connectTokens)
        // The token is saved under the device name plus "_samsungNewToken_token", here "Living
        // Room_samsungNewToken_token".
        waitFor { remote.sharedPref.preferences.getString("Living Room_samsungNewToken_token", "") == "tv-token-42" }

        remote.binding.ivMute.performClick()
        waitFor { tv.keys.size == 1 }
        remote.binding.clUp.performClick()
        waitFor { tv.keys.size == 2 }
        assertEquals(listOf("KEY_MUTE", "KEY_UP"), tv.keys)

        // Disconnecting first makes the second open start a fresh connect, which must offer the
        // saved token.
        SamsungConnection.disconnect()
        open()
        assertEquals(listOf("", "tv-token-42"), tv.connectTokens)
    }

    @Test
    fun olderModelSendsKeysOverTheLegacyPort() {
        // With this model name the remote sends keys over the legacy port instead of the token
        // connect.
        val remote = open("UE40F6400")
        remote.binding.ivMute.performClick()
        // Legacy payloads carry the key name Base64 encoded, so the test searches the raw bytes
        // for that encoded text.
        val key = Base64.getEncoder().encodeToString("KEY_MUTE".toByteArray())
        waitFor { tv.legacyPayloads.any { String(it).contains(key) } }
        // No token connect takes place on the legacy path.
        assertEquals(emptyList<String>(), tv.connectTokens)
    }

    @Test
    fun connectIconDisconnectsThenOpensTheDevicesPicker() {
        val remote = open()
        // The first click on a connected remote disconnects and resets the label; the second click
        // opens the picker.
        remote.binding.ivConnect.performClick()
        assertFalse(SamsungConnection.isConnected())
        assertEquals(remote.getString(R.string.connect_a_device), remote.binding.tvDeviceName.text)
        remote.binding.ivConnect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(remote.supportFragmentManager.findFragmentByTag("samsungDevicesDialogFragment"))
    }

    @Test
    fun gatedButtonOnConnectedTvOpensPremium() {
        val remote = open()
        // Advances the looper 2 s before the gated click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        remote.binding.ivBack.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(remote).nextStartedActivity.component!!.className)
    }

    /** While the TV waits for its owner to allow the phone, the remote shows the allow-on-TV sheet after 2 s. */
    @Test
    fun tvAskingToAllowShowsTheConfirmationSheet() {
        tv.askToAllow = true
        val remote = open(connect = false)
        // Three seconds of looper time passes the 2 s delay before the sheet shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val sheet = remote.dialogUtils.samsungConfirmationDialog!!
        assertTrue(sheet.isShowing)
        // Allowing on the TV completes the pending connect. The sheet stays open until its OK is
        // tapped.
        tv.allow()
        waitFor { SamsungConnection.isConnected() }
        sheet.findViewById<View>(R.id.tvSamsungConfirmOk)!!.performClick()
        assertFalse(sheet.isShowing)
    }

    /** A TV that can't be reached: the remote leaves "Connecting…" for not connected, and a later try connects. */
    @Test
    fun anUnreachableTvShowsNotConnectedAndALaterTryConnects() {
        // Stopping tv before open leaves nothing to answer the connect.
        tv.stop()
        val remote = open(connect = false)
        // A null session marks the failed attempt as finished.
        waitFor { SamsungConnection.session == null }
        // A failed first connect shows the not-connected label, not the connection-lost banner.
        assertEquals(View.GONE, remote.binding.clConnectionLost.visibility)
        assertEquals(remote.getString(R.string.connect_a_device), remote.binding.tvDeviceName.text)
        tv.start()
        // With connect on, open() fails through waitFor's AssertionError if the later try does not
        // connect.
        open()
    }

    /** The Wi-Fi drops while the TV still waits for its owner to allow the phone: a later try connects. */
    @Test
    fun aConnectLeftUnansweredOnTheTvDoesNotBlockALaterTry() {
        tv.askToAllow = true
        open(connect = false)
        // Waits until the TV has received the connect, which then stays unanswered.
        waitFor { tv.connectTokens.isNotEmpty() }
        // Dropping the session and turning off askToAllow let the next open connect straight away.
        SamsungConnection.disconnect()
        tv.askToAllow = false
        open()
    }

    @Test
    fun theKeyboardButtonOpensTheKeyboardAndTypedTextReachesTheTv() {
        val remote = open()
        remote.binding.ivKeyboard.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The tag lookup is cast straight to KeyInputDialog, so a missing dialog fails with an
        // exception here.
        val keyboard = remote.supportFragmentManager.findFragmentByTag("samsungKeyboardDialog") as KeyInputDialog
        keyboard.binding.inputField.setText("news")
        // Typed text is checked as the last entry tv.texts received.
        waitFor { tv.texts.lastOrNull() == "news" }
        // The soft keyboard's Done (an editor action without a key event) closes the keyboard.
        keyboard.binding.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded being false means the keyboard dialog fragment was removed.
        assertFalse(keyboard.isAdded)
    }

    /** The devices button's picker: OK on a TV found on the network hands it to the remote, which opens its remote. */
    @Test
    fun aTvPickedInThePickerIsHandedToTheRemote() {
        // roku is started before the remote so the picker can list it. The finally block stops it
        // even when an assertion fails.
        val roku = RokuStandIn().start()
        try {
            val remote = open()
            remote.binding.tvDevices.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = remote.supportFragmentManager.findFragmentByTag("samsungDevicesDialogFragment") as AndroidDevicesDialogFragment
            val list = picker.binding.rvDevices
            waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            list.row().performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(remote).nextStartedActivity
            // The picked Roku opens RokuRemoteActivity with the device in recentDevice, and the
            // Samsung remote finishes.
            assertEquals(RokuRemoteActivity::class.java.name, next.component!!.className)
            assertTrue(next.getStringExtra("recentDevice")!!.contains(roku.name))
            assertTrue(remote.isFinishing)
        } finally {
            roku.stop()
        }
    }
}

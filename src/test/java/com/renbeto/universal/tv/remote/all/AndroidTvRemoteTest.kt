package com.renbeto.universal.tv.remote.all

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androiddevices.PinDialogFragment
import androiddevices.TvEndpoint
import app.adapters.AppsAdapter
import app.analytics.buttons
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ImeInterceptView
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.TrackpadView
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.AndroidTvStandIn
import java.net.InetAddress
import java.time.Duration

/** An Android TV picked in the TV list pairs with the PIN it shows, then takes the remote's keys. */
@RunWith(RobolectricTestRunner::class)
class AndroidTvRemoteTest {
    private val tv = AndroidTvStandIn().start()
    private val app = startApp()

    /** The remote closes (a later test's dark-mode switch would recreate it otherwise) and the TV goes away. */
    @After
    fun stop() {
        closeScreens()
        tv.stop()
    }

    /** Opens the remote as the TV list does, with the picked TV's URI, and waits for the PIN dialog. */
    private fun openAndAwaitPin(): Pair<AndroidRemoteActivity, PinDialogFragment> {
        val intent = Intent(app, AndroidRemoteActivity::class.java)
            .putExtra("recentDevice", "tcp://127.0.0.1:${tv.port}/_androidtvremote2._tcp#Living room TV")
        val remote = buildScreen(AndroidRemoteActivity::class.java, intent).setup().get()
        waitFor("the PIN dialog") { tv.pin != null && remote.supportFragmentManager.findFragmentByTag("pinDialogFragment") != null }
        return remote to remote.supportFragmentManager.findFragmentByTag("pinDialogFragment") as PinDialogFragment
    }

    private fun enter(dialog: PinDialogFragment, pin: String) {
        dialog.binding.etCode.setText(pin)
        dialog.binding.subtitleText.performClick()
    }

    /** The connected TV's key opened the premium screen, and the TV received nothing. */
    private fun assertGated(remote: AndroidRemoteActivity) {
        waitFor("the premium screen") { shadowOf(remote).peekNextStartedActivity() != null }
        assertEquals(PremiumActivity::class.java.name, shadowOf(remote).nextStartedActivity.component!!.className)
        assertEquals(emptyList<Int>(), tv.keys)
    }

    @Test
    fun pairingWithThePinConnectsAndKeysGoThroughThePremiumGate() {
        val remote = connect()
        assertEquals(listOf(true), tv.pairingResults)
        assertEquals("Living room TV", remote.binding.tvTitle.text.toString())
        idle(2)
        remote.findViewById<View>(R.id.btnUp).performClick()
        assertGated(remote)
        // What the gate runs once passed: the key codes reach the TV.
        remote.sendKey(KeyEvent.KEYCODE_DPAD_UP)
        remote.sendKey(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor("two keys") { tv.keys.size == 2 }
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER), tv.keys)
    }

    /** Pairs with the PIN the TV shows and waits for the connection. */
    private fun connect(): AndroidRemoteActivity {
        val (remote, dialog) = openAndAwaitPin()
        enter(dialog, tv.pin!!)
        waitFor("the connection") { remote.viewModel2.isConnected() }
        return remote
    }

    /** A text field focused on the TV opens the keyboard dialog; what the keyboard types there reaches the TV. */
    @Test
    fun theTvsTextFieldOpensTheKeyboardAndTypedTextReachesTheTv() {
        val remote = connect()
        tv.focusTextField("")
        waitFor("the keyboard dialog") { remote.supportFragmentManager.findFragmentByTag("imekeyboardFragmentCopy")?.view != null }
        val field = remote.supportFragmentManager.findFragmentByTag("imekeyboardFragmentCopy")!!.requireView()
            .findViewById<ImeInterceptView>(R.id.imeInterceptView)
        field.onCreateInputConnection(EditorInfo())!!.commitText("hi", 1)
        waitFor("the text") { tv.texts == listOf("h", "i") }
    }

    /** Voice asks for the microphone: a denial explains where to allow it; a grant starts voice search on the TV. */
    @Test
    fun voiceAsksForTheMicrophoneAndAGrantStartsTheTvsVoiceSearch() {
        val remote = connect()
        for (result in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            remote.binding.btnVoice.performClick()
            // The system's permission prompt answers.
            val prompt = shadowOf(remote).nextStartedActivityForResult.intent
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
            shadowOf(remote).receiveResult(prompt, Activity.RESULT_OK, Intent(prompt).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
            idle()
        }
        assertEquals("Permission Denied Permanently", ShadowDialog.getLatestDialog()
            .findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        waitFor("the voice search key") { tv.keys == listOf(KeyEvent.KEYCODE_SEARCH) }
    }

    /** The touchpad's swipes and taps are the pad's keys: on the connected TV they stop at the premium gate too. */
    @Test
    fun theTouchpadsSwipesAreThePadsKeysBehindThePremiumGate() {
        val remote = connect()
        remote.binding.tvTouchPad.performClick()
        assertEquals(View.VISIBLE, remote.binding.clTouchPadLayout.visibility)
        val pad = remote.binding.trackpadView
        val time = SystemClock.uptimeMillis()
        val touch = { events: List<Pair<Int, Float>> ->
            for ((action, y) in events) pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0))
        }
        touch(listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 40f))
        assertGated(remote)
        // After a cancelled touch, a tap is a tap, not a swipe from where the cancelled touch began.
        val keys = mutableListOf<Int>()
        pad.listener = object : TrackpadView.OnTrackpadListener {
            override fun onLongPress() {}
            override fun onKeyPress(key: Int) { keys += key }
            override fun onLongPressRelease() {}
        }
        touch(listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_CANCEL to 200f,
            MotionEvent.ACTION_DOWN to 40f, MotionEvent.ACTION_MOVE to 41f, MotionEvent.ACTION_UP to 41f))
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_CENTER), keys)
    }

    /** Two TVs found on the network keep their own addresses and are told apart. */
    @Test
    fun twoFoundTvsKeepTheirOwnAddresses() {
        val first = TvEndpoint(InetAddress.getByName("127.0.0.1"), 6466, "_androidtvremote2._tcp.", "TV")
        val second = TvEndpoint(InetAddress.getByName("127.0.0.2"), 6466, "_androidtvremote2._tcp.", "TV")
        assertEquals("127.0.0.1", first.uri.host)
        assertNotEquals(first, second)
    }

    /** The Numpad tab shows the digit keys; a digit stops at the premium gate, and past it the digit reaches the TV. */
    @Test
    fun theNumpadsDigitKeysGoThroughThePremiumGate() {
        val remote = connect()
        remote.binding.tvNumpad.performClick()
        assertEquals(View.VISIBLE, remote.binding.clNumpadLayout.visibility)
        assertEquals(View.GONE, remote.binding.clRemoteLayout.visibility)
        remote.findViewById<View>(R.id.btn5).performClick()
        assertGated(remote)
        // What the gate runs once passed: the digit's key code reaches the TV.
        remote.sendKey(buttons[R.id.btn5]!!.keyCode)
        waitFor("the digit") { tv.keys == listOf(KeyEvent.KEYCODE_5) }
    }

    /** The Apps view swaps the remote for the apps list; tapping YouTube sends the app's link to the TV as an app link. */
    @Test
    fun anAppShortcutSendsTheAppsLinkToTheTv() {
        val remote = connect()
        remote.binding.tvApps.performClick()
        assertEquals(View.VISIBLE, remote.binding.clApps.visibility)
        assertEquals(View.GONE, remote.binding.clRemote.visibility)
        idle()
        assertEquals(8, remote.binding.rvApps.adapter!!.itemCount)
        val youtube = remote.binding.rvApps.findViewHolderForAdapterPosition(0) as AppsAdapter.AppViewHolder
        youtube.binding.appRow.performClick()
        waitFor("the link") { tv.texts == listOf("https://www.youtube.com/title.*") }
    }

    @Test
    fun aWrongPinIsReported() {
        val (remote, dialog) = openAndAwaitPin()
        val pin = tv.pin!!
        enter(dialog, pin.dropLast(1) + if (pin.last() == '0') '1' else '0')
        waitFor("the failure message") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.connect_fail) }
        assertEquals(false, remote.viewModel2.isConnected())
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}

package com.renbeto.universal.tv.remote.all

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androiddevices.PinDialogFragment
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AndroidTvStandIn
import java.time.Duration

/** J9: an Android TV picked in the TV list pairs with the PIN it shows, then takes the remote's keys. */
@RunWith(RobolectricTestRunner::class)
class AndroidTvRemoteTest {
    private val tv = AndroidTvStandIn().start()
    private val app = startApp()

    private var screen: ActivityController<AndroidRemoteActivity>? = null

    /** The remote closes (a later test's dark-mode switch would recreate it otherwise) and the TV goes away. */
    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        tv.stop()
    }

    /** Opens the remote as the TV list does, with the picked TV's URI, and waits for the PIN dialog. */
    private fun openAndAwaitPin(): Pair<AndroidRemoteActivity, PinDialogFragment> {
        val intent = Intent(app, AndroidRemoteActivity::class.java)
            .putExtra("recentDevice", "tcp://127.0.0.1:${tv.port}/_androidtvremote2._tcp#Living room TV")
        val remote = Robolectric.buildActivity(AndroidRemoteActivity::class.java, intent).also { screen = it }.setup().get()
        waitFor("the PIN dialog") { tv.pin != null && remote.supportFragmentManager.findFragmentByTag("pinDialogFragment") != null }
        return remote to remote.supportFragmentManager.findFragmentByTag("pinDialogFragment") as PinDialogFragment
    }

    private fun enter(dialog: PinDialogFragment, pin: String) {
        dialog.binding.etCode.setText(pin)
        dialog.binding.subtitleText.performClick()
    }

    @Test
    fun pairingWithThePinConnectsAndKeysGoThroughThePremiumGate() {
        val (remote, dialog) = openAndAwaitPin()
        enter(dialog, tv.pin!!)
        waitFor("the connection") { remote.viewModel2.isConnected() }
        assertEquals(listOf(true), tv.pairingResults)
        assertEquals("Living room TV", remote.binding.tvTitle.text.toString())
        idle(2)
        remote.findViewById<View>(R.id.btnUp).performClick()
        waitFor("the premium screen") { shadowOf(remote).peekNextStartedActivity() != null }
        assertEquals(PremiumActivity::class.java.name, shadowOf(remote).nextStartedActivity.component!!.className)
        assertEquals(emptyList<Int>(), tv.keys)
        // What the gate runs once passed: the key codes reach the TV.
        remote.sendKey(KeyEvent.KEYCODE_DPAD_UP)
        remote.sendKey(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor("two keys") { tv.keys.size == 2 }
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER), tv.keys)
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

/*
 * Robolectric tests that open FireRemoteActivity the way the device list does and pair it with the
 * TV object tv, which records wakes, shown PINs, entered PINs, actions and the token it issues.
 * Each test calls openAndPair, which waits for the pairing dialog, types a PIN and submits it. The
 * tests then poll with waitFor while background threads and the main looper move on. Setup starts
 * the app before tv, and teardown closes screens before stopping tv. The cases are a correct PIN
 * followed by keys, a wrong PIN, and a token the TV no longer accepts.
 */
package com.renbeto.universal.tv.remote.all

import android.content.Intent
import android.os.Looper
import android.view.View
import app.devices.toJson2
import app.model.DeviceModel
import app.model.DeviceType
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.PairingDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.FireTvStandIn
import java.time.Duration

/** The Fire TV remote, opened as the TV list opens it, pairs with the stand-in TV's PIN. */
@RunWith(RobolectricTestRunner::class)
class FireRemoteTest {
    /**
     * A new tv is made for every test, because JUnit builds a fresh instance of the class for each
     * test method.
     */
    private val tv = FireTvStandIn()

    @Before
    fun start() {
        startApp()
        tv.start()
    }

    @After
    fun stop() {
        closeScreens()
        tv.stop()
    }

    /**
     * Checks the condition up to 100 times. Between checks it advances the main looper by 100 ms
     * of simulated time and sleeps 50 ms of real time so other threads can run. It gives up with
     * an AssertionError after about 5 s of real time. A condition that is already true returns
     * before any idling.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** Opens the remote with the Intent BrandsActivityAB sends and enters [pin] in the pairing dialog. */
    private fun openAndPair(pin: () -> String): FireRemoteActivity {
        val fire = DeviceModel(deviceName = "Fire Stick", deviceIp = "127.0.0.1", deviceType = DeviceType.FIRETV)
        val intent = Intent(RuntimeEnvironment.getApplication(), FireRemoteActivity::class.java)
            .putExtra("recentDevice", fire.toUiModel().toJson2())
        val remote = buildScreen(FireRemoteActivity::class.java, intent).setup().get()
        waitFor { dialog(remote) != null }
        // Opening the remote must have woken the TV exactly once by the time the dialog shows.
        assertEquals(1, tv.wakes)
        // pin is a lambda, so tv.pin is read only here, after the dialog has appeared.
        dialog(remote)!!.binding.etCode.setText(pin())
        dialog(remote)!!.binding.subtitleText.performClick()
        return remote
    }

    /**
     * Returns null while no pairing dialog is shown under this tag.
     */
    private fun dialog(remote: FireRemoteActivity) =
        remote.supportFragmentManager.findFragmentByTag("androidPairingFragment") as PairingDialogFragment?

    @Test
    fun pairWithPinThenKeysReachTheTv() {
        val remote = openAndPair { tv.pin }
        waitFor { remote.fireRemoteControl.isConnected() }
        // The token tv issued is saved in remote_prefs under the device name, here "Fire Stick".
        assertEquals(tv.token, remote.getSharedPreferences("remote_prefs", 0).getString("Fire Stick", ""))
        remote.binding.okButtonFire.performClick()
        waitFor { tv.actions.size == 1 }
        remote.binding.upKeyTxt.performClick()
        waitFor { tv.actions.size == 2 }
        // Power off goes through its confirm dialog.
        remote.binding.powerButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.power_off_ok)!!.performClick()
        waitFor { tv.actions.size == 3 }
        // The actions must arrive in click order: OK, then up, then power off.
        assertEquals(listOf("select", "dpad_up", "sleep"), tv.actions)
        // The premium_counter gate: a key on a paired TV opens the premium screen.
        waitFor { shadowOf(remote).peekNextStartedActivity() != null }
        assertEquals(PremiumActivity::class.java.name, shadowOf(remote).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPinDoesNotPair() {
        // An empty code is asked for again, and the dialog stays open for it.
        val remote = openAndPair { "" }
        // Lets the dialog handle the empty code before the second entry.
        shadowOf(Looper.getMainLooper()).idle()
        // One more than the real PIN is sure to be wrong; for example, a pin of "4821" gives
        // "4822".
        dialog(remote)!!.binding.etCode.setText((tv.pin.toInt() + 1).toString())
        dialog(remote)!!.binding.subtitleText.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Pairing Failed" }
        // Only the second attempt reached the TV, so the empty code was turned away before
        // anything was sent.
        assertEquals(listOf((tv.pin.toInt() + 1).toString()), tv.pinsEntered)
        assertFalse(remote.fireRemoteControl.isConnected())
        // The token stays empty because no pairing succeeded.
        assertEquals("", tv.token)
    }

    @Test
    fun forbiddenKeyClearsTokenAndPairingStartsAgain() {
        val remote = openAndPair { tv.pin }
        waitFor { remote.fireRemoteControl.isConnected() }
        tv.forgetToken()
        remote.binding.okButtonFire.performClick()
        // pinDisplays reaching 2 means the TV showed a second PIN, so pairing began again.
        waitFor { tv.pinDisplays.size == 2 }
        // The saved token is reset to an empty string, not removed; a removed key would return the
        // null default.
        assertEquals("", remote.getSharedPreferences("remote_prefs", 0).getString("Fire Stick", null))
        waitFor { dialog(remote) != null }
        // The rejected key is not recorded as an action.
        assertEquals(emptyList<String>(), tv.actions)
    }
}

/*
 * Robolectric tests of the IR screens. They register IrBlasterStandIn as the consumer IR binder
 * service and set FEATURE_CONSUMER_IR, which together let the app find a blaster. The first test
 * sends a test code from IrTvTestActivity, accepts it, and checks that IrRemoteActivity saves the
 * device and sends its power code; frames are compared as hex through frame. The other two tests
 * check the blaster screen's route to the brand list and, with no blaster set up, the dialog that
 * leads to the smart remote. The local idle advances only the main looper's clock.
 */
package com.renbeto.universal.tv.remote.all

import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_check_activity.IrTvCheckActivity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.IConsumerIrService
import android.os.Looper
import android.view.View
import app.injection.AppComponent2
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity.IrRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import standin.IrBlasterStandIn
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** Test a brand's IR codes, keep the TV and use the IR remote; without a blaster, the way to the smart remote. */
@RunWith(RobolectricTestRunner::class)
class IrRemoteTest {
    @After
    fun close() = closeScreens()

    private val app = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The NEC-style frame sent (after its header) as hex, first bit first. */
    private fun frame(pattern: IntArray) =
        (0 until 32).map { if (pattern[3 + 2 * it] > 1000) 1 else 0 }.chunked(8)
            .joinToString("") { b -> "%02X".format(b.fold(0) { acc, bit -> acc * 2 + bit }) }

    private fun remote(brand: String) = buildScreen(IrRemoteActivity::class.java,
        Intent(app, IrRemoteActivity::class.java).putExtra("key_ir_brand_name", brand)).setup().get()

    @Test
    fun testedCodeSetIsSavedAndItsPowerKeyIsSent() {
        startApp()
        val blaster = IrBlasterStandIn()
        // Both the binder service and the feature flag are set before the screen is built, so it
        // sees a blaster from the start.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService::class.java, blaster)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, true)
        val test = buildScreen(IrTvTestActivity::class.java,
            Intent(app, IrTvTestActivity::class.java).putExtra("key_ir_brand_name", "Samsung")).setup().get()
        idle(2000)
        test.findViewById<View>(R.id.ir_test_volume).performClick()
        // Polls at most 50 times and does not throw on timeout. If nothing was sent, last() on the
        // empty list fails the test.
        repeat(50) { if (blaster.transmitted.isEmpty()) { idle(100); Thread.sleep(20) } }
        // Each transmitted entry pairs a carrier frequency with its on/off pattern.
        assertEquals("E0E0E01F", frame(blaster.transmitted.last().second))
        test.findViewById<View>(R.id.ir_test_works).performClick()
        // Tapping "works" starts IrRemoteActivity, and the remote is built from that exact Intent.
        val remote = buildScreen(IrRemoteActivity::class.java, shadowOf(test).nextStartedActivity).setup().get()
        // The ?. call does nothing when no dialog is showing.
        ShadowDialog.getLatestDialog()?.dismiss()
        val dao = ((app as RemoteApp).generatedComponent() as AppComponent2).savedDevicesDaoProvider.get()
        // runBlocking on Dispatchers.IO lets the test thread run the DAO lookup and get its
        // result.
        val saved = { runBlocking(Dispatchers.IO) { dao.findByIpAddress("") } }
        // Waits until the remote has loaded its code array and the device row has been written.
        repeat(50) { if (remote.cachedArray == null || saved() == null) { idle(100); Thread.sleep(20) } }
        // The saved row must join the brand name with the IR connection type.
        assertEquals("Samsung IR", saved()!!.let { "${it.name} ${it.connectionType}" })
        idle(2000)
        remote.findViewById<View>(R.id.ir_power).performClick()
        repeat(50) { if (blaster.transmitted.size < 2) { idle(100); Thread.sleep(20) } }
        // The power key goes out on a 38000 Hz carrier.
        assertEquals(38000, blaster.transmitted.last().first)
        assertEquals("E0E040BF", frame(blaster.transmitted.last().second))
    }

    @Test
    fun theBlasterCheckLeadsToTheBrandListInIrMode() {
        startApp()
        // The blaster object is not kept, since this test only needs the check screen to find one.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService::class.java, IrBlasterStandIn())
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, true)
        val check = buildScreen(IrTvCheckActivity::class.java).setup().get()
        idle(3000)
        // layoutPerfect is the view shown once a blaster is found.
        assertEquals(View.VISIBLE, check.binding.layoutPerfect.visibility)
        check.binding.btnContinue.performClick()
        idle(3000)
        val next = shadowOf(check).nextStartedActivity
        // The brand list is opened in IR mode through the key_ir_remotes extra.
        assertTrue(next.getBooleanExtra("key_ir_remotes", false))
        assertEquals(BrandsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun withoutABlasterTheRemoteLeadsToTheSmartRemote() {
        // No blaster is registered and the feature flag is not set here, so the power key shows
        // the go-to-smart dialog.
        startApp()
        val remote = remote("LG")
        idle(2000)
        remote.findViewById<View>(R.id.ir_power).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.go_to_smart_ok).performClick()
        idle()
        assertEquals(BrandsActivity::class.java.name, shadowOf(remote).nextStartedActivity.component!!.className)
    }
}

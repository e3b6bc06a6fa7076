package com.renbeto.universal.tv.remote.all

import app.model.DeviceType
import app.remote.ui.RokuConnection
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import org.junit.After
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.DlnaRendererStandIn

/** The default remote against the stand-in DLNA renderer. */
@RunWith(RobolectricTestRunner::class)
class DefaultRemoteTest {
    private val renderer = DlnaRendererStandIn().start()

    @After
    fun stop() {
        closeScreens()
        RokuConnection.disconnectDevice()
        renderer.stop()
    }

    /**
     * The premium_counter gate stays in force: on the connected renderer volume opens the premium
     * screen and sends nothing. What the gate runs once passed: volume and mute reach the renderer,
     * and a key it lacks takes the code's "not supported" path.
     */
    @Test
    fun volumeStopsAtThePremiumGateAndWhatItLetsThroughReachesTheRenderer() {
        val remote = openRemote(DefaultRemoteActivity::class.java, renderer.name, DeviceType.OTHER)
        remote.binding.ivVolumeUp.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(remote).nextStartedActivity.component!!.className)
        assertTrue(renderer.actions.isEmpty())

        remote.incrementVolume()
        waitFor("the volume") { renderer.volume == 21 }
        remote.toggleMute()
        waitFor("the mute") { renderer.mute }

        val sent = renderer.actions.size
        remote.sendUpNavigationKeyCode()
        remote.sendMenuKey()
        waitFor("the message") { ShadowToast.getTextOfLatestToast() == remote.getString(R.string.remote_key_not_supported) }
        assertEquals(sent, renderer.actions.size)
    }

    /** The cast icon of the connected remote asks first; confirmed, the renderer is dropped. */
    @Test
    fun castIconDisconnectsOnceTheSheetIsConfirmed() {
        val remote = openRemote(DefaultRemoteActivity::class.java, renderer.name, DeviceType.OTHER)
        remote.binding.ivCastIcon.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.disconnect_confirm)!!.performClick()
        waitFor("the disconnect") { !RokuConnection.isDeviceConnected() }
        assertEquals(remote.getString(R.string.tapto_connect), remote.binding.tvDeviceName.text)
    }
}

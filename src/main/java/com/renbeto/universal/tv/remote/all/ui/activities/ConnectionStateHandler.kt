/*
 * Updates the remote activity for the cast device state assigned to state before each call. A
 * ready state with a live Roku connection sets the connected look, sends analytics events and
 * closes the device picker. Any other state returns to the remote UI, but only when the connecting
 * flag set by that ready path is true.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import android.view.View
import androiddevices.AndroidDevicesDialogFragment
import app.cast.CastDeviceState
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import app.remote.ui.RokuConnection
import app.analytics.EventUtils
import app.analytics.enableViewTree

class ConnectionStateHandler(
    private val activity: RokuRemoteActivity
) {
    /**
     * Must be assigned before invoke, or reading this lateinit property throws.
     */
    lateinit var state: CastDeviceState

    operator fun invoke() {
        if (state is CastDeviceState.DeviceReady) {
            // A ready state alone is not enough: without a connected device nothing changes.
            if (RokuConnection.isDeviceConnected()) {
                activity.apply {
                    binding.connectionAnimation.setAnimation(R.raw.connection_animation)
                    EventUtils.sendEvent(hostActivity(), "tv_connected")
                    // When no device is known, the string template puts the text null into the
                    // event name.
                    EventUtils.sendEvent(hostActivity(), "connected_roku_${StreamingManager.connectedDevice?.friendlyName}")
                    EventUtils.sendEvent(hostActivity(), "deviceType_connected_roku")
                    try {
                        connecting = true
                        binding.tvDeviceName.text = StreamingManager.connectedDevice?.friendlyName ?: "Unknown"
                        binding.imgConnectionStatus.setImageResource(R.drawable.ic_connected)
                        // The overlay is removed and the remote controls are re-enabled only while
                        // the helper's connected value is true.
                        if (wifiP2pHelper.connected.value) {
                            binding.disconnectedOverlay.visibility = View.GONE
                            binding.clRemote.enableViewTree()
                            binding.clRemote.alpha = 1f
                        }
                        // Close the device picker once a device is connected
                        supportFragmentManager.findFragmentByTag("RokuDevicesDialogFragment")
                            ?.let {
                                (it as AndroidDevicesDialogFragment).dismiss()
                            }
                    } catch (e: Exception) {
                        // A failure here is only printed, and the remaining steps in the try block
                        // are skipped.
                        e.printStackTrace()
                    }
                }
            }
        } else {
            if (activity.connecting)
                activity.showRemoteUi()
        }
    }
}

/*
 * Base for screens that react to the cast device's connection state. Its onCreate, final here,
 * collects the injected listener's state while the activity is at least started and turns each
 * state into a hook call or a pairing dialog. A ready device whose non-null IP equals that of
 * StreamingManager's connected device goes to onSameDeviceConnected. Disconnects and failed
 * connections both go to onDeviceDisconnected, and pairing requests open the dialog helper's
 * confirm or PIN dialog. Subclasses react only through the two abstract hooks.
 */
package com.renbeto.universal.tv.remote.all.ui.base

import android.os.Bundle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cast.CastDeviceState
import app.cast.DeviceListener
import app.ui2.ConfirmConnectionAction
import app.ui2.PairingFailureAction
import app.ui2.PairingSuccessAction
import com.connectsdk.service.DeviceService
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseNativeBatteryHotspotPermissionActivity::class)
abstract class BaseDefaultRemoteNativeBatteryHotspotPermissionActivity :
    Hilt_BaseDefaultRemoteNativeBatteryHotspotPermissionActivity() {
    @Inject lateinit var singleDeviceListener: DeviceListener

    final override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            val activity = this@BaseDefaultRemoteNativeBatteryHotspotPermissionActivity
            // flowWithLifecycle stops collection below STARTED and starts it again on return.
            // collectLatest cancels any block still running for an older state when a new one
            // arrives.
            singleDeviceListener.connectionState.flowWithLifecycle(lifecycle).collectLatest { current ->
                if (current is CastDeviceState.DeviceReady &&
                    current.connectableDevice?.ipAddress == StreamingManager.connectedDevice?.ipAddress &&
                    current.connectableDevice?.ipAddress != null
                ) {
                    if (StreamingManager.connectedDevice != null) {
                        onSameDeviceConnected()
                    }
                    // A matching ready state ends handling here. A ready state for any other
                    // device falls to the else branch below and is ignored.
                    return@collectLatest
                }
                when (current) {
                    is CastDeviceState.DeviceDisconnected -> {
                        Timber.d("cvrr Device disconnected")
                        onDeviceDisconnected()
                    }
                    is CastDeviceState.ConnectionFailed -> {
                        // A failed connection is handled the same way as a disconnect.
                        onDeviceDisconnected()
                    }
                    is CastDeviceState.PairingRequired -> {
                        val connectableDevice = current.connectableDevice
                        // Pairing types other than the three listed show no dialog.
                        when (current.pairingType) {
                            DeviceService.PairingType.FIRST_SCREEN -> {
                                // Confirmation needs no device-bound actions, unlike the PIN
                                // dialog below.
                                dialogUtils.showConfirmConnectionDialog(mActivity, ConfirmConnectionAction())
                            }
                            DeviceService.PairingType.PIN_CODE, DeviceService.PairingType.MIXED -> {
                                // PIN and mixed pairing share the PIN dialog, whose success and
                                // failure actions carry the device and this activity.
                                dialogUtils.showPairingDialog(
                                    mActivity,
                                    PairingSuccessAction(connectableDevice, activity),
                                    PairingFailureAction(connectableDevice, activity)
                                )
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Both hooks run on the main thread, since lifecycleScope dispatches there.
     */
    abstract fun onSameDeviceConnected()
    abstract fun onDeviceDisconnected()
}

/*
 * Turns device connection callbacks into CastDeviceState values that observers read from
 * connectionState. Each callback may log analytics events, then on a main-thread coroutine updates
 * StreamingManager and emits the matching state. Once a disconnect has been emitted, ready
 * callbacks are dropped until resetState puts the state back to idle, so a caller must reset
 * before connecting again.
 */
package app.cast

import android.content.Context
import app.analytics.logEvent
import logging.AppLogger
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class DeviceListener @Inject constructor(
    @ApplicationContext private val context: Context
) : ConnectableDeviceListener {

    /**
     * Starts as DeviceIdle; the type allows null, but this class only ever emits non-null states.
     */
    private val _state = MutableStateFlow<CastDeviceState?>(CastDeviceState.DeviceIdle)

    val connectionState: StateFlow<CastDeviceState?> = _state.asStateFlow()

    /**
     * Dispatchers.Main runs every emit and StreamingManager call on the main thread, and
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        AppLogger.log("cvrr Device listener init android")
    }

    override fun onCapabilityUpdated(
        device: ConnectableDevice?,
        added: MutableList<String>?,
        removed: MutableList<String>?
    ) {
        scope.launch {
            _state.emit(CastDeviceState.CapabilityUpdated(device, added, removed))
        }
    }

    override fun onConnectionFailed(
        device: ConnectableDevice?,
        error: ServiceCommandError?
    ) {
        // A null device puts the text "null" into both parts of the event name.
        val name = "connection_failed_${device?.friendlyName}_${device?.connectedServiceNames}"
        context.logEvent(name)
        context.logEvent("device_connection_failed")
        scope.launch {
            // Detaches this listener before disconnecting, so it stops receiving callbacks from
            // that device.
            StreamingManager.connectedDevice?.removeListener(this@DeviceListener)
            StreamingManager.disconnectDevice()
            _state.emit(CastDeviceState.ConnectionFailed(device, error))
        }
    }

    /**
     * Time of the previous disconnect callback, used only to throttle analytics; state is emitted
     * on every call.
     */
    private var lastDisconnectMillis = 0L
    override fun onDeviceDisconnected(device: ConnectableDevice?) {
        AppLogger.log("cvrr Device disconnected ${device?.friendlyName}")
        // The timestamp moves on every call, so a burst is logged once: calls at 10000, 11500 and
        // 13000 ms log only at 10000, because each later call falls within 2000 ms of the one
        // before.
        if (System.currentTimeMillis() > lastDisconnectMillis + 2000) {
            lastDisconnectMillis = System.currentTimeMillis()
            context.logEvent("disconnected_device_cast")
            context.logEvent(
                "disconnected_device_cast" + device?.friendlyName
            )
        } else lastDisconnectMillis = System.currentTimeMillis()
        scope.launch {
            StreamingManager.connectedDevice?.removeListener(this@DeviceListener)
            StreamingManager.disconnectDevice()
            _state.emit(CastDeviceState.DeviceDisconnected(device))
        }
    }

    override fun onDeviceReady(device: ConnectableDevice?) {
        // After a disconnect, ready events are ignored until the state is reset.
        if (connectionState.value is CastDeviceState.DeviceDisconnected) {
            return
        }
        context.logEvent("connected_device_cast")
        context.logEvent(
            "connected_${device?.friendlyName}_${device?.connectedServiceNames}"
        )
        context.logEvent("device_connection_success")
        // setDevice is called before DeviceReady is emitted.
        scope.launch {
            StreamingManager.setDevice(device)
            _state.emit(CastDeviceState.DeviceReady(device))
        }
    }

    override fun onPairingRequired(
        device: ConnectableDevice?,
        service: DeviceService?,
        pairingType: DeviceService.PairingType
    ) {
        scope.launch {
            _state.emit(CastDeviceState.PairingRequired(device, service, pairingType))
        }
    }

    /**
     * The reset is queued on the scope, so reading connectionState right after this call may still
     * return the old state.
     */
    fun resetState() {
        scope.launch {
            _state.emit(CastDeviceState.DeviceIdle)
        }
    }

}

/*
 * Holds shared Roku state: a flow of app lists, which readers see through stateFlow, and an IO
 * coroutine scope used to publish into it. It also has helpers that check or end the device
 * connection held by StreamingManager.
 */
package app.remote.ui

import app.analytics.AnalyticsSetup
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object RokuConnection {
    /**
     * With no replay, a list emitted before a collector subscribes never reaches that collector.
     */
    val stateStore = MutableSharedFlow<List<RokuAppModel>>()
    val stateFlow = stateStore.asSharedFlow()


    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    val scope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
    fun isDeviceConnected(): Boolean {
        val device = StreamingManager.connectedDevice

        return device != null && device.isConnected
    }

    fun disconnectDevice()
    {
        StreamingManager.connectedDevice?.disconnect()
        StreamingManager.setDevice(null)
        AnalyticsSetup.setAppName(null)
    }

}

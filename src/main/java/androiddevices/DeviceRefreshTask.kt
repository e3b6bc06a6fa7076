/*
 * Runnable whose run reports the device to the listener's onConnectionClosed, throwing
 * NullPointerException if no listener is set.
 */
package androiddevices

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class DeviceRefreshTask(val service: ClientListenerService, val device: Device) : Runnable {
    override fun run() {
        service.listener!!.onConnectionClosed(device)
    }

}

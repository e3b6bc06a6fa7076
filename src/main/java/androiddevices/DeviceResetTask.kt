/*
 * Runnable whose run reports the device to the listener's onDisconnected, throwing
 * NullPointerException if the listener is null.
 */
package androiddevices

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class DeviceResetTask(val service: ClientListenerService, val device: Device) : Runnable {
    override fun run() {
        service.listener!!.onDisconnected(device)
    }

}

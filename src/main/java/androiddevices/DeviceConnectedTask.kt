/*
 * Runnable whose run reports the device to the listener's onStop, throwing NullPointerException if
 * no listener is set.
 */
package androiddevices

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class DeviceConnectedTask(val service: ClientListenerService, val device: Device) : Runnable {
    override fun run() {
        service.listener!!.onStop(device)
    }

}

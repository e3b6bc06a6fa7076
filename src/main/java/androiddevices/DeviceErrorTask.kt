/*
 * Runnable that passes a device and a possibly null exception to the listener's onError; a missing
 * listener throws NullPointerException.
 */
package androiddevices

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class DeviceErrorTask(val service: ClientListenerService, val device: Device, val error: Exception?) : Runnable {
    override fun run() {
        service.listener!!.onError(device, error)
    }

}

/*
 * Runnable that delivers a device and its non-null Capabilities result to the listener's onResult;
 * run throws NullPointerException without a listener.
 */
package androiddevices

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class DeviceResultTask(val service: ClientListenerService, val device: Device, val result: Capabilities) : Runnable {
    override fun run() {
        service.listener!!.onResult(device, result)
    }

}

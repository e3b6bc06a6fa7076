/*
 * Runnable that passes a device and an integer code to the listener's onCursorCapsMode; run throws
 * NullPointerException without a listener.
 */
package androiddevices

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class DeviceIntTask(val service: ClientListenerService, val device: Device, val code: Int) : Runnable {
    override fun run() {
        service.listener!!.onCursorCapsMode(device, code)
    }

}

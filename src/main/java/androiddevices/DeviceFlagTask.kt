/*
 * Runnable that reports a device's boolean flag to the listener's onFullscreenChanged when run; a
 * null listener raises NullPointerException instead.
 */
package androiddevices

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class DeviceFlagTask(val service: ClientListenerService, val device: Device, val enabled: Boolean) : Runnable {
    override fun run() {
        service.listener!!.onFullscreenChanged(device, enabled)
    }

}

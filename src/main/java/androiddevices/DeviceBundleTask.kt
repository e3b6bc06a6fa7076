/*
 * Runnable that passes a device, an integer status and optional Bundle extras to the listener's
 * onCommandPerformed; a null listener throws NullPointerException.
 */
package androiddevices

import android.os.Bundle
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class DeviceBundleTask(
    val service: ClientListenerService,
    val device: Device,
    val status: Int,
    val extras: Bundle?
) : Runnable {
    override fun run() {
        service.listener!!.onCommandPerformed(device, status, extras)
    }

}

/*
 * Runs one deferred result callback chosen by type. Type 0 casts callback and device to the drm
 * types shown and calls U with the dispatcher's a and b fields. Any other type reports onConnected
 * for the Device to the ClientListenerService's client listener, and throws if that listener is
 * null.
 */
package app.device.callbacks

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class DispatchResultRunnable(
    private val type: Int,
    private val callback: Any?,
    private val device: Any?
) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
               val dispatcher = callback as com.google.android.exoplayer2.drm.b_2.a_2
               (device as com.google.android.exoplayer2.drm.b_2).U(dispatcher.a, dispatcher.b)
            }
            else -> {
               (callback as ClientListenerService).clientListener!!.onConnected(device as Device)
            }
        }
    }
}

/*
 * Runs one deferred callback chosen by type. Type 0 casts callback and event to the drm types
 * shown and calls a0 with the dispatcher's a and b fields. Any other type tells the
 * ClientListenerService's client listener that a batch edit began for the Device, and throws if
 * that listener is null.
 */
package app.device.callbacks

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class DispatchEventRunnable(
    private val type: Int,
    private val callback: Any?,
    private val event: Any?
) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
               val dispatcher = callback as com.google.android.exoplayer2.drm.b_2.a_2
               (event as com.google.android.exoplayer2.drm.b_2).a0(dispatcher.a, dispatcher.b)
            }
            else -> {
               (callback as ClientListenerService).clientListener!!.onBatchEditBegin(event as Device)
            }
        }
    }
}

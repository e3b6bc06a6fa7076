/*
 * Delivers one deferred error callback, with the target chosen by type. Type 0 reports a DRM
 * session manager error to an ExoPlayer DrmSessionEventListener, using the dispatcher's window
 * index and media period id; error!! throws if error is null. Any other type reports a failed
 * connection for the Device to the ClientListenerService's client listener. Every cast is
 * unchecked until run, so mismatched arguments throw ClassCastException there.
 */
package app.device.callbacks

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class DispatchErrorRunnable(
    private val callback: Any?,
    private val device: Any?,
    private val error: Exception?,
    private val type: Int
) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
               val dispatcher = callback as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
               (device as com.google.android.exoplayer2.drm.DrmSessionEventListener).onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error!!)
            }
            else -> {
               (callback as ClientListenerService).clientListener!!.onConnectFailed(device as Device, error)
            }
        }
    }
}

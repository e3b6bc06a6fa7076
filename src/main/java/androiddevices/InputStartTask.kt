/*
 * Runnable that forwards a device, its optional EditorInfo, a restarting flag and optional
 * ExtractedText to the listener's onStart in that order; run throws NullPointerException if the
 * listener is null.
 */
package androiddevices

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class InputStartTask(
    val service: ClientListenerService,
    val device: Device,
    val editorInfo: EditorInfo?,
    val restarting: Boolean,
    val extractedText: ExtractedText?
) : Runnable {
    override fun run() {
        service.listener!!.onStart(device, editorInfo, restarting, extractedText)
    }

}

/*
 * Runnable that hands the device and its completions to the service listener.
 */
package androiddevices

import android.view.inputmethod.CompletionInfo
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.Device

class CompletionsTask(
    val service: ClientListenerService,
    val device: Device,
    val completions: Array<CompletionInfo?>?
) : Runnable {
    override fun run() {
        // The array and any of its entries may be null; a null listener throws
        // NullPointerException here.
        service.listener!!.onCompletionsReceived(device, completions)
    }

}

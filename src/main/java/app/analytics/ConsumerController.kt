package app.analytics

import android.content.Context
import android.hardware.ConsumerIrManager
import ircodes.IrCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's handle on the phone's IR blaster (Android's ConsumerIrManager): whether there is one,
 * and sending one IR code through it.
 */
class ConsumerController(
    context: Context,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher
) {
    private val irManager: ConsumerIrManager? =
        context.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager?

    /** True when the phone has an IR emitter the app can use. */
    fun isAvailable(): Boolean = irManager?.hasIrEmitter() == true

    /** Sends the code's pattern on its carrier frequency; does nothing without an emitter. */
    fun transmit(code: IrCode) {
        val manager = irManager ?: return
        coroutineScope.launch(mainDispatcher) {
            manager.transmit(code.frequency, code.pattern)
        }
    }
}

// Stand-in for the phone's IR blaster, for runs and tests: the consumer IR system service that
// Android's ConsumerIrManager talks to. It reports an emitter and records each transmitted code
// (carrier frequency and on/off pattern).
package standin

import android.hardware.IConsumerIrService
import java.util.concurrent.CopyOnWriteArrayList

class IrBlasterStandIn : IConsumerIrService.Stub() {
    /** The codes sent, in order: carrier frequency in hertz and pattern in microseconds. */
    val transmitted = CopyOnWriteArrayList<Pair<Int, IntArray>>()

    override fun hasIrEmitter(): Boolean = true

    override fun transmit(packageName: String?, carrierFrequency: Int, pattern: IntArray) {
        transmitted.add(carrierFrequency to pattern)
    }

    override fun getCarrierFrequencies(): IntArray = intArrayOf(30000, 60000)
}

/*
 * One SlotSegment in a chain, with an id and a prev link, holding SEGMENT_SIZE atomic slots;
 * cleaning a slot stores TAKEN in it and then calls remove on the segment.
 */
package app.semaphore

import concurrent.SlotSegment
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : SlotSegment<SemaphoreSegment>(id, prev, pointers) {
    val slots = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    override val numberOfSlots: Int get() = SEGMENT_SIZE

    override fun onSlotCleaned(index: Int, context: CoroutineContext) {
        this.slots[index] = TAKEN
        this.remove()
    }

    override fun toString(): String {
        return "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
    }
}

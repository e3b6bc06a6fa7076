/*
 * Iterates ints from first toward last by step; for example, 10 down to 4 with step -3 yields 10,
 * 7, 4.
 */
package app.ranges

import java.util.NoSuchElementException

class IntProgressionIterator(
    first: Int,
    last: Int,
    private val step: Int,
) : IntIterator() {

    private val end = last

    /**
     * The range is empty when the step points away from last; then next equals end and the first
     * nextInt throws.
     */
    private var hasMore = if (step > 0) first <= last else first >= last

    private var next = if (hasMore) first else end

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}

/*
 * Iterates chars from first to last by step; for example, 'a' to 'e' with step 2 gives a, c, e.
 */
package app.ranges

import java.util.NoSuchElementException

class CharProgressionIterator(
    first: Char,
    last: Char,
    private val step: Int,
) : CharIterator() {

    private val end = last.code

    private var hasMore = if (step > 0) first.code <= end else first.code >= end

    private var next = if (hasMore) first.code else end

    override fun hasNext(): Boolean = hasMore

    override fun nextChar(): Char {
        val value = next
        // Reaching end emits it once and clears hasMore; for an empty range next starts at end, so
        // the first call throws.
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value.toChar()
    }
}

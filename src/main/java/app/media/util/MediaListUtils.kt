/*
 * Picks among ExtractedFormat entries: one helper returns the entry with the highest sortKey
 * order, and the other collects the entries stored under four fixed keys.
 */
package app.media.util

fun java.util.ArrayList<ExtractedFormat>.findMaxSortKeyItem(): ExtractedFormat? {
    if (isNotEmpty()) {
        val iterator = this.iterator()
        var item = iterator.next()
        // A single-element list returns that element without reading its sortKey. Otherwise every
        // sortKey must be non-null or !! throws, and ties keep the earlier item, since only a
        // strictly greater order replaces it.
        if (iterator.hasNext()) {
            var maxSortKey = item.sortKey!!.order
            do {
                var next = iterator.next()
                var nextSortKey = next.sortKey!!.order
                if (maxSortKey < nextSortKey) {
                    item = next
                    maxSortKey = nextSortKey
                }
            } while (iterator.hasNext())
        }
        return item
    }
    return null
}

fun android.util.SparseArray<ExtractedFormat>.collectKnownItems(): java.util.ArrayList<ExtractedFormat> {
    val knownItems = java.util.ArrayList<ExtractedFormat>()
    // Keys are checked in this order, so the result keeps it and skips absent keys.
    for (key in listOf(171, 249, 250, 251)) {
        if (this.get(key) != null) {
            knownItems.add(this.get(key))
        }
    }
    return knownItems
}

/*
 * Orders items by the selector's key, with null keys sorting first.
 */
package util.comparison

class SelectorComparator<T>(val selector: (T?) -> Comparable<*>?) : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        return ComparatorUtils.compareNullable(selector(o1), selector(o2))
    }
}

package util.comparison

class ReversedSelectorComparator<T>(val selector: (T?) -> Comparable<*>?) : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        // Note that we are returning positive values if for the items o1 < o2 , that is the reversed order.
        return ComparatorUtils.compareNullable(selector(o2), selector(o1))
    }
}

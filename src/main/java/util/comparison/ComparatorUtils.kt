package util.comparison

object ComparatorUtils {

    // The values are compared through a raw Comparable, since their exact type is unknown here.
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<*>> compareNullable(o1: T?, o2: T?): Int {
        return when {
            o1 === o2 -> 0
            o1 == null -> -1
            o2 == null -> 1
            else -> (o1 as Comparable<Any>).compareTo(o2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>

    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> reverseOrder(): Comparator<T> = ReverseOrderComparator as Comparator<T>
}

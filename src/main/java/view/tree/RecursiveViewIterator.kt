/*
 * Depth-first, pre-order iterator. When an item has children, it saves the current iterator on
 * pendingStack and descends into them. When a level runs out, it pops back to the nearest saved
 * level that still has items, so hasNext only needs the current iterator.
 */
package view.tree

internal class RecursiveViewIterator<T>(
    private var currentIterator: Iterator<T>,
    private val childIteratorFactory: (T) -> Iterator<T>?
) : Iterator<T> {

    private val pendingStack = ArrayList<Iterator<T>>()

    override fun hasNext() = currentIterator.hasNext()

    override fun next(): T {
        val view = currentIterator.next()
        val childIterator = childIteratorFactory(view)
        // Example: for children A, which holds C, and B, the order is A, C, B.
        if (childIterator != null && childIterator.hasNext()) {
            pendingStack += currentIterator
            currentIterator = childIterator
        } else {
            // View has no children, loop to find the next sibling or ancestor
            while (!currentIterator.hasNext() && pendingStack.isNotEmpty()) {
                currentIterator = pendingStack.last()
                pendingStack.removeLast()
            }
        }
        return view
    }
}

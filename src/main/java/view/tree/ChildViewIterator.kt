/*
 * Iterates a ViewGroup's direct children by index. remove deletes the last returned child and
 * steps position back, so the next child is not skipped.
 */
package view.tree

import android.view.View
import android.view.ViewGroup

internal class ChildViewIterator(
    private val parent: ViewGroup
) : MutableIterator<View> {

    private var position = 0

    override fun hasNext() = position < parent.childCount

    override fun next(): View = parent.getChildAt(position++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        parent.removeViewAt(--position)
    }
}

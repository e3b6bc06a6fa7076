/*
 * Sequence over a ViewGroup's direct children only, and each iteration starts fresh from the first
 * child.
 */
package view.tree

import android.view.View
import android.view.ViewGroup

internal class ViewGroupSequence(
    private val group: ViewGroup
) : Sequence<View> {

    override fun iterator(): Iterator<View> {
        return ChildViewIterator(group)
    }
}

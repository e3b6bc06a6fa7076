/*
 * Child-iterator factory for RecursiveViewIterator: it gives the children of a ViewGroup, or null
 * for a leaf view.
 */
package view.tree

import android.view.View
import android.view.ViewGroup

internal object ViewGroupMapper : (View) -> Iterator<View>? {

    override fun invoke(view: View): Iterator<View>? {
        return if (view is ViewGroup) ChildViewIterator(view) else null
    }
}

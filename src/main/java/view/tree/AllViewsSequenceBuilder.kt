/*
 * Lazily yields a view and then all of its descendants depth first, each parent before its
 * children.
 */
package view.tree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

val View.allViews: Sequence<View>
    get() = sequence {
        val view = this@allViews
        yield(view)
        if (view is ViewGroup) {
            yieldAll(RecursiveViewIterator(ChildViewIterator(view), ViewGroupMapper))
        }
    }

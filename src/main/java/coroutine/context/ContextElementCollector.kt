/*
 * Fold step that writes each context element into the array slot given by index, then advances
 * index. The array must have room for every element.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ContextElementCollector(
    private val elements: Array<CoroutineContext?>,
    private val index: Ref.IntRef,
) : (Unit, CoroutineContext.Element) -> Unit {

    override fun invoke(
        p1: Unit,
        p2: CoroutineContext.Element
    ) {
        elements[index.element++] = p2
    }
}

/*
 * Fold step that joins the string forms of context elements with ", ", giving "A, B" for two
 * elements.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext

class ContextStringFolder : (String, CoroutineContext.Element) -> String {

    override fun invoke(acc: String, element: CoroutineContext.Element): String =
        if (acc.isEmpty()) "$element" else "$acc, $element"
}

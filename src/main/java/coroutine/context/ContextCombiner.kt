@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.context

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextCombiner : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(ctx: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        // Removing the element's key first means a new element replaces any existing one with that
        // key.
        val minusKey = ctx.minusKey(element.key)
        if (minusKey !== EmptyCoroutineContext) {
            // make sure interceptor is always last in the context
            // (no need to do this otherwise, because previously added element cannot have a key)
            val interceptor = minusKey[ContinuationInterceptor]
            return if (interceptor == null) CombinedContext(minusKey, element) else {
                val left = minusKey.minusKey(ContinuationInterceptor)
                // If only the interceptor remained, the result is just the element followed by the
                // interceptor.
                if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                    CombinedContext(CombinedContext(left, element), interceptor)
            }
        }
        // Nothing else remains, so the element alone is the whole context.
        return element
    }
}

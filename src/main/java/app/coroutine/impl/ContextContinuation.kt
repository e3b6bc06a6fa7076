package app.coroutine.impl

import app.coroutine.base.BaseContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Continuation with an explicit context whose [invokeSuspend] returns the result, rethrowing a failure. */
class ContextContinuation(completion: Continuation<Any?>?, context: CoroutineContext) :
    BaseContinuation(completion, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

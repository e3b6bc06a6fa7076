package app.coroutine.impl

import app.coroutine.base.ContinuationImplBase
import kotlin.coroutines.Continuation

/** Continuation whose [invokeSuspend] returns the result, rethrowing a failure. */
class SimpleContinuation(
    completion: Continuation<Any?>?
) : ContinuationImplBase(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

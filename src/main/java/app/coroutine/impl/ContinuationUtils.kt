package app.coroutine.impl

import app.coroutine.base.BaseContinuation
import app.coroutine.base.CreatableFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Creates a continuation that runs this suspend function with [receiver] once it is resumed
 * and reports the outcome to [completion]. The returned continuation is not intercepted.
 *
 * @param receiver the coroutine's receiver as an argument of the coroutine function.
 */
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    @Suppress("UNCHECKED_CAST")
    return if (this is CreatableFunction)
        create(receiver, completion)
    else {
        val context = completion.context
        if (context === EmptyCoroutineContext)
            ReceiverContinuation(receiver, completion as Continuation<Any?>, this as Function2<Any?, Continuation<Any?>, Any?>)
        else
            ContextReceiverContinuation(completion as Continuation<Any?>, context, this as Function2<R, Continuation<T?>, Any>, receiver)
    }
}

/** Returns the intercepted form of this continuation when available, otherwise this continuation. */
@Suppress("UNCHECKED_CAST")
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? BaseContinuation)?.intercepted() ?: this) as Continuation<T>

/*
 * Function object whose invoke returns true only when the calling thread is not the main Looper's
 * thread. Its reference metadata all comes from the constructor.
 */
package app.threading

import android.os.Looper
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IsMainThreadFunction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), () -> Any? {
    override fun invoke(): Any {
        return !Looper.getMainLooper().isCurrentThread
    }
}

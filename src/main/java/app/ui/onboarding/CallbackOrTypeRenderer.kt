/*
 * Either runs a stored callback or renders a type projection as text, picked by kind; kind 0
 * expects target to be a no-argument function and ignores p1.
 */
package app.ui.onboarding

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

class CallbackOrTypeRenderer(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            else -> run {
                // A null variance means a star projection, rendered as "*" without reading the
                // type.
                val variance: KVariance = (p1 as KTypeProjection).variance ?: return "*"
                val type: String = p1.type.toString()
                when (variance) {
                    KVariance.INVARIANT -> type
                    KVariance.IN -> "in $type"
                    KVariance.OUT -> "out $type"
                }
            }
        }
}

/*
 * Callback that accepts a value of any type and does nothing with it.
 */
package app.callbacks2

internal object UnitLambda : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
    }
}

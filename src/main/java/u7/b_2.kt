/*
 * For a definition, b_2 looks up a head node in field a and walks from head.g() via k() until it
 * returns to head. Each nested a_2 node throws. The first throwable is rethrown after the walk,
 * with the later ones attached as suppressed.
 */
package u7

import m8.b0_2
import r8.n_2
import r8.p_2

class b_2 {
    /**
     * Inside b_2 the name a_2 means the nested class, so the key type must be written as u7.a_2.
     */
    val a = B7.a_2<u7.a_2<*>, n_2>()

    fun a(definition: u7.a_2<*>) {
        var exception: Throwable? = null
        // A null head means there is nothing to visit, and the method returns without throwing.
        val head = a.a(definition)
        if (head != null) {
            var node = head.g() as p_2
            while (node != head) {
                if (node is a_2) {
                    try {
                        // a registration carries no handler, so the cast to a handler always fails
                        throw NullPointerException(
                            "null cannot be cast to non-null type kotlin.Function1<T of io.ktor.events.Events.raise\$lambda\$2, kotlin.Unit>{ io.ktor.events.EventsKt.EventHandler<T of io.ktor.events.Events.raise\$lambda\$2> }"
                        )
                    } catch (e: Throwable) {
                        // addSuppressed returns Unit, so the run branch executes only while no
                        // exception has been stored yet.
                        exception?.addSuppressed(e) ?: run { exception = e }
                    }
                }
                node = node.k()
            }
        }
        exception?.let { throw it }
    }

    class a_2 : p_2(), b0_2
}

/*
 * Wraps a Waiter only to give it a labelled string form.
 */
package app.waiter

import coroutines.Waiter

class WaiterEb(val waiter: Waiter) {
    override fun toString(): String {
        return "WaiterEB($waiter)"
    }
}

/*
 * Runs the wrapped action and notifies actionListener, only while the shared flag is false.
 */
package app.analytics

import kotlin.jvm.internal.Ref

class ConditionalAction(private val flag: Ref.BooleanRef, private val action:()->Unit): () -> Unit {
    override fun invoke() {
        if (!flag.element) {
            action()
            actionListener?.onAction()
        }
    }

}

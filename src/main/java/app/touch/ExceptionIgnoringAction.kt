/*
 * Adapts a no-argument action into an error callback that discards the exception.
 */
package app.touch

class ExceptionIgnoringAction(private val function1: () -> Unit) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        function1.invoke()
    }
}

/*
 * Wraps a Closeable as a callback that ignores its Throwable argument and closes it.
 */
package app.callbacks2

import java.io.Closeable

internal class CloseAction(
    private val closeable: Closeable,
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        closeable.close()
    }
}

package app.callbacks2

import app.io.ResourceHandle

internal class CloseAction(
    private val closeable: ResourceHandle,
) : Function1<Throwable?, Unit> {
    /**
     * Closes the handle whether the throwable is null or not; the cause is ignored.
     */
    override fun invoke(throwable: Throwable?) {
        closeable.close()
    }
}

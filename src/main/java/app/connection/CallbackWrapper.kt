package app.connection

import app.ui.callbacks.UiCallback

/**
 * Forwards each received string to the wrapped callback.
 *
 * @param onResult the callback that receives the string.
 */
class CallbackWrapper(val onResult: UiCallback) : (String) -> Unit {
    override fun invoke(p: String) {
        // Call the original callback function with the string parameter
        onResult(p)
    }
}

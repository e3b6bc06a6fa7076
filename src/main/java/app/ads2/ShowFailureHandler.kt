/*
 * Splits one failure into two calls: onDismiss with false first, then onFailed with the same
 * exception.
 */
package app.ads2

class ShowFailureHandler(
    private val onDismiss: (Boolean) -> Unit,
    private val onFailed: (Exception) -> Unit,
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        onDismiss(
            /* interAdShown = */
            false
        )
        onFailed(it)
    }
}

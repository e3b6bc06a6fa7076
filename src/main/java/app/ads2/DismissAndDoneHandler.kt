package app.ads2

class DismissAndDoneHandler(
    private val onDismiss: (Boolean) -> Unit,
    private val onDone: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    /**
     * Dismiss is reported with the same interAdShown value before the caller's onDone runs.
     */
    override fun invoke(interAdShown: Boolean) {
        onDismiss(interAdShown)
        onDone(interAdShown)
    }
}

package app.ads2

/**
 * This swallows every exception passed to it; nothing is logged or rethrown.
 */
class IgnoredErrorCallback : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // Ignore the error
    }
}

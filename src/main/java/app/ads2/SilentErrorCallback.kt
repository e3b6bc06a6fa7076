/*
 * An error callback that drops every exception it receives.
 */
package app.ads2

class SilentErrorCallback : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // Silent
    }
}

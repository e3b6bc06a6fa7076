package app.ads2

/**
 * Success callback for an ad that needs no follow-up once it has been shown.
 */
class AdDoneCallback : () -> Unit {
    override fun invoke() {
        // Nothing to continue
    }
}

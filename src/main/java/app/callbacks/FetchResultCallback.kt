package app.callbacks

import app.tracking.AnalyticsTracker

/**
 * Listener of RemoteConfigManager for the home screen's config fetch: onError reports a failed or
 * cancelled fetch, onFinish ends the wait (after a completion, a failure or the timeout) and runs
 * onFetch.
 */
class FetchResultCallback(
    private val onFetch: () -> Unit,
    private val tracker: AnalyticsTracker
) {
    fun onError(message: String) {
        tracker.onConfigFailed(message)
    }

    fun onFinish() {
        tracker.onConfigFinished()
        onFetch()
    }
}

package app.callbacks

import app.remoteconfig.RemoteConfigManager
import app.tracking.AnalyticsTracker

/**
 * Real-time Remote Config update (kind 0, the home screen, is the only kind): activates the new values so the next
 * reads see them, and reports the update.
 */
class FetchUpdateCallback(
    private val tracker: AnalyticsTracker,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        RemoteConfigManager.remoteConfig?.activate()
        tracker.onConfigUpdated()
    }
}

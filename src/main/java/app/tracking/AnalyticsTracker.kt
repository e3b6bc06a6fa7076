package app.tracking

import app.analytics.EventUtils

/**
 * Reports the outcome of the Remote Config fetch that the home screen starts (MainActivity's
 * fireBaseFetch) as analytics events.
 */
class AnalyticsTracker {
    fun onConfigFinished() {
        EventUtils.sendEventGlobal("remote_config_finished")
    }

    fun onConfigFailed(message: String) {
        EventUtils.logMessage("remote_config_failed: $message")
    }

    fun onConfigUpdated() {
        EventUtils.sendEventGlobal("remote_config_updated")
    }

    /** Sends one named analytics event (the recent TVs list reports its taps with it). */
    fun sendEvent(event: String) {
        EventUtils.sendEventGlobal(event)
    }
}

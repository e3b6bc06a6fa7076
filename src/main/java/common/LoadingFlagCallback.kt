package common

import app.ui.callbacks.AppState

/**
 * Observer of the settings flag (app.analytics.loadingFlag), kind 0: copies each value into
 * AppState.enabled, which SettingsActivity's back press clears.
 */
class LoadingFlagCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        AppState.enabled = value
    }
}

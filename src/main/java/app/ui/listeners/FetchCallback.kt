package app.ui.listeners

import android.util.Log
import app.remoteconfig.RemoteConfigManager

/**
 * Runs once the home screen's Remote Config wait ends (fetched, failed or timed out).
 */
class FetchCallback : () -> Unit {
    override fun invoke() {
        Log.d("configs", "Config:fetch finished, config present " + (RemoteConfigManager.remoteConfig != null))
    }
}

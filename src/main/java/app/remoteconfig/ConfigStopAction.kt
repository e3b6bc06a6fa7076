/*
 * This is the timeout action that start posts: if a session was started, it logs and calls stop,
 * which finishes the listener.
 */
package app.remoteconfig

import android.util.Log

class ConfigStopAction : () -> Unit {
    override fun invoke() {
        if (RemoteConfigManager.started) {

            Log.d("configs", "Config:")
            RemoteConfigManager.stop()
        }
    }
}

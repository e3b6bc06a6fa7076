/*
 * Adapts Firebase real-time config updates to a plain callback with no arguments, which runs on
 * every update notification.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ConfigUpdate

class ConfigUpdateListener(private val callback: () -> Unit) : com.google.firebase.remoteconfig.ConfigUpdateListener {

    override fun onError(error: FirebaseRemoteConfigException) {
        // In case of error, do nothing.
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        callback()
    }
}

package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import T4.a_2
import T4.c_2

class ConfigUpdateListener(private val callback: () -> Unit) : c_2 {

    override fun a(error: FirebaseRemoteConfigException) {
        // In case of error, do nothing.
    }

    /**
     * Every update delivered here reruns the supplied callback; errors are ignored.
     */
    override fun b(configUpdate: a_2) {
        callback()
    }
}

package app.ads5

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Gives the remote config the ad settings are read from: the default app's FirebaseRemoteConfig.
 */
class RemoteConfigInitializer : () -> FirebaseRemoteConfig {
    override fun invoke(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}

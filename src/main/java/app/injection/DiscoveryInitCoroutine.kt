/*
 * Obtains the DiscoveryManager for the app through getInstanceOrMake and discards the result.
 */
package app.injection

import com.connectsdk.discovery.DiscoveryManager
import com.renbeto.universal.tv.remote.all.RemoteApp

class DiscoveryInitCoroutine(private val app: RemoteApp) {
    suspend operator fun invoke(): Unit {
        DiscoveryManager.getInstanceOrMake(app)
    }
}

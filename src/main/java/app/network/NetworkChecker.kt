/*
 * Answers questions about the active network through an injected ConnectivityManager, and exposes
 * a flow of internet availability. Both check methods read the active network's capabilities. They
 * return false when there is no active network, when there are no capabilities, or when the
 * manager throws. observeInternet passes the flow's producer scope to the extension
 * observeInternet, which registers the callback and sends the first value.
 */
package app.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Singleton

@Singleton
class NetworkChecker @Inject constructor(val connectivityManager: ConnectivityManager) {

    fun hasInternetCapability(): Boolean {
        return try {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // A null capabilities object counts as no internet, the same as a missing capability.
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } catch (ignored: Exception) {
            // CM error
            false
        }
    }

    fun hasWifiTransport(): Boolean {
        return try {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Only the active default network is checked, so Wi-Fi that is connected but not the
            // default network gives false.
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        } catch (ignored: Exception) {
            // CM error
            false
        }
    }

    /**
     * Emits whether any network with internet capability is up, starting with the current state;
     * the callback is unregistered when collection stops.
     */
    fun observeInternet(): Flow<Boolean> = callbackFlow { observeInternet(this@NetworkChecker) }

}

/*
 * Registers an InternetCallback for networks with internet capability, sends the current state
 * once, then suspends until the flow closes and unregisters the callback.
 */
package app.network

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.observeInternet(checker: NetworkChecker) {
    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
    val callback = InternetCallback(this)
    // Lets awaitClose unregister only a callback that was actually registered; if registration
    // fails, the flow still gets the initial value.
    var registered = false
    try {
        checker.connectivityManager.registerNetworkCallback(request, callback)
        registered = true
    } catch (ignored: Exception) {
        // CM error
    }
    // Sent after registration, so this value can arrive after values the callback has already
    // sent.
    trySend(checker.hasInternetCapability())
    awaitClose {
        if (registered) checker.connectivityManager.unregisterNetworkCallback(callback)
    }
}

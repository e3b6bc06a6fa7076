/*
 * Emits local-network availability using a request built from Wi-Fi plus the transports that exist
 * on the running API level, and unregisters the callback when the flow closes.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.observeNetwork(context: Context) {

    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val callback = AvailabilityCallback(this)

    // The transport types in one request are alternatives: a network that has any of the listed
    // transports satisfies the request.
    val builder = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

    // Each transport constant is added only on API levels that define it, so older devices
    // register with fewer transports.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        builder.addTransportType(NetworkCapabilities.TRANSPORT_USB) // API 31
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE) // API 26
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        builder.addTransportType(NetworkCapabilities.TRANSPORT_LOWPAN) // API 27
    }

    val request = builder.build()
    // No exception is caught here, so a throwing registration fails the flow instead of emitting.
    cm.registerNetworkCallback(request, callback)

    awaitClose {
        cm.unregisterNetworkCallback(callback)
    }

}

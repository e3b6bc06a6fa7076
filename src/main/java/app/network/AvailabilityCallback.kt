/*
 * Forwards network callbacks into a coroutine channel: true when a matching network becomes
 * available, false when one is lost.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class AvailabilityCallback(val producer: ProducerScope<Boolean>) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        producer.trySend(true)
    }

    override fun onLost(network: Network) {
        producer.trySend(false)
    }

}

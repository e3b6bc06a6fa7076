/*
 * Keeps the set of networks reported as up, and sends true on each arrival or, on a loss, whether
 * any network is still up.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class InternetCallback(val producer: ProducerScope<Boolean>) : ConnectivityManager.NetworkCallback() {

    /**
     * Networks that are available and not yet lost: with two up and one lost, one remains and true
     * is sent; false is sent only when the last one goes.
     */
    val networks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        networks.add(network)
        producer.trySend(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        networks.remove(network)
        producer.trySend(networks.isNotEmpty())
    }

}

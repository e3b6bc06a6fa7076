/*
 * Listens for Wi-Fi broadcasts on an activity through WifiStateReceiver, which turns them into
 * Boolean values, and unregisters the receiver when the flow closes.
 */
package app.network

import android.content.IntentFilter
import android.net.wifi.WifiManager
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.observeWifiState(activity: AppCompatActivity) {

    val receiver = WifiStateReceiver(this)

    val filter = IntentFilter().apply {
        addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        // Network-state broadcasts are delivered too, but the receiver acts only on Wi-Fi state
        // changes.
        addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
    }

    activity.registerReceiver(receiver, filter)

    awaitClose {
        activity.unregisterReceiver(receiver)
    }
}

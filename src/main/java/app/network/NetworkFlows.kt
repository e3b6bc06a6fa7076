package app.network

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Whether a Wi-Fi-like network is up (observeNetwork), as a flow; WifiP2pHelper watches it.
 */
fun Context.observeNetworkBasic(): Flow<Boolean> = callbackFlow { observeNetwork(this@observeNetworkBasic) }

/**
 * Whether Wi-Fi is on (observeWifiState), as a flow; the Wi-Fi Direct screen watches it.
 */
fun AppCompatActivity.observeWifiState(): Flow<Boolean> = callbackFlow { observeWifiState(this@observeWifiState) }

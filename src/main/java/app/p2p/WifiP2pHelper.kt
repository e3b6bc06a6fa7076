/*
 * Tracks Wi-Fi P2P group status alongside basic network connectivity and publishes both as flows.
 * HotspotCallback writes the P2P flag through setP2pConnected and sends one-off events on
 * eventChannel. The init block merges that flag with the network state and tears the group down
 * when both are true. It also registers a receiver that clears the flag when P2P is turned off.
 */
package app.p2p

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.p2p.WifiP2pManager
import timber.log.Timber
import android.os.Looper
import app.network.observeNetworkBasic
import com.connectsdk.discovery.DiscoveryManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * 使用 WifiP2p系统，开启p2p通信。
 */
@Singleton
class WifiP2pHelper @Inject constructor(
    val context: Context
) {
    /**
     * getSystemService can return null on devices without P2P, so channel is then null too, and
     * every later manager call uses ?. and does nothing.
     */
    val wifiP2pManager =
        context.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager?
    // context:上下文，Looper:主线程Looper，listener回调
    val channel = wifiP2pManager?.initialize(context, Looper.getMainLooper(), null)


    /**
     * Written by HotspotCallback, the P2P state receiver and the combine block, all through
     * setP2pConnected.
     */
    private val p2pConnectedState = MutableStateFlow(false)
    val p2pConnected = p2pConnectedState.asStateFlow()

    fun setP2pConnected(connected: Boolean) {
        p2pConnectedState.value = connected
    }

    private val connectedState = MutableStateFlow(false)
    val connected = connectedState.asStateFlow()

    /**
     * With the default of no replay, an event emitted while nobody collects eventFlow is dropped.
     */
    val eventChannel = MutableSharedFlow<HotspotState>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * SupervisorJob keeps one failed emit coroutine from cancelling the others.
     */
    val appScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Eagerly starts collecting at construction, and the value stays false until the network flow
     * first emits.
     */
    val state = context.observeNetworkBasic().stateIn(
        GlobalScope, SharingStarted.Eagerly, false
    )

    init {
        // Runs on every change of either flag. For example, with p2p=true and connected=true, the
        // block resets p2p and removes the group but still publishes true this round. The reset
        // then triggers (false, true), which again gives true.
        combine(p2pConnected, state) { p2p, connected ->
            if (connected && p2p) {
                setP2pConnected(false)
                wifiP2pManager?.removeGroup(channel, null)
            }
            // Restarts discovery on every emission, including the first one.
            DiscoveryManager.getInstanceOrMake(context).forceRestartDiscovery()
            Timber.i("Actual connected =$connected,p2p =$p2p")
            connectedState.value = connected || p2p
        }.stateIn(GlobalScope, SharingStarted.Eagerly, false)

        // Removes any group left from before startup, with no listener, so the result is ignored.
        wifiP2pManager?.removeGroup(channel,null)

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                Timber.d("cvrrr wifip2paction =${intent?.action}")
                when (intent?.action) {
                    WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION -> {
                        // A missing extra reads as -1, which counts as not enabled and clears the
                        // flag.
                        val state = intent!!.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1)
                        val enabled = state == WifiP2pManager.WIFI_P2P_STATE_ENABLED
                        Timber.i("bvrr WIFI_P2P_STATE_CHANGED_ACTION： $enabled")
                        // Enabling P2P never sets the flag, which only a successful
                        // HotspotCallback sets.
                        if (!enabled) {
                            setP2pConnected(false)
                        }
                    }
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
        }
        context.registerReceiver(receiver, filter)
    }
}

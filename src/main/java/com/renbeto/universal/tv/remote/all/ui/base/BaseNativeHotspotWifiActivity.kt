/*
 * Holds two broadcast receivers. One logs Wi-Fi state changes. The other logs hotspot state
 * changes and uses the last digit of the state to call a connect or disconnect handler, each of
 * which only logs.
 */
package com.renbeto.universal.tv.remote.all.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import timber.log.Timber

abstract class BaseNativeHotspotWifiActivity : BaseActivity() {
    private val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
                // A missing extra reads as 0.
                val state = intent.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    0
                )
                Timber.d("Wifi state is changed android, state =$state")
                when (state) {
                    WifiManager.WIFI_STATE_ENABLED, WifiManager.WIFI_STATE_ENABLING, WifiManager.WIFI_STATE_DISABLED, WifiManager.WIFI_STATE_DISABLING -> {}
                }
            }
        }
    }

    private val hotspotReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if ("android.net.wifi.WIFI_AP_STATE_CHANGED" == intent.action) {
                // A missing extra reads as 0, and 0 matches neither branch below.
                val state = intent.getIntExtra("wifi_state", 0)
                Timber.d("Hotspot state is changed android, state =$state")
                // Hotspot states are 10..14; the last digit tells the state
                when (state % 10) {
                    // For example, state 13 leaves 3 and calls processOnHotspotConnect, while 11
                    // leaves 1 and calls processOnHotspotDisconnect. Other digits do nothing.
                    1 -> processOnHotspotDisconnect()
                    3 -> processOnHotspotConnect()
                }
            }
        }
    }

    private fun processOnHotspotConnect() {
        Timber.d("onReceive processOnHotspotConnect")
    }

    private fun processOnHotspotDisconnect() {
        Timber.d("onReceive processOnHotspotDisconnect")
    }

}

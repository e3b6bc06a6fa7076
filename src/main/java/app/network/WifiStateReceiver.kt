/*
 * Turns Wi-Fi state broadcasts into channel values: the enabled state sends true and the disabled
 * state sends false, each with a log line. Other actions, and the transitional states between
 * enabled and disabled, send nothing.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import kotlinx.coroutines.channels.ProducerScope
import logging.AppLogger

class WifiStateReceiver(val producer: ProducerScope<Boolean>) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {

        when (intent.action) {
            WifiManager.WIFI_STATE_CHANGED_ACTION -> {

                // Only the enabled and disabled states below emit; any other value, including the
                // default used when the extra is missing, is ignored.
                val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)

                when (wifiState) {

                    WifiManager.WIFI_STATE_ENABLED -> {
                        producer.trySend(true)
                        AppLogger.logger.log("cvrr onRecive wifistate = true")
                    }

                    WifiManager.WIFI_STATE_DISABLED -> {
                        AppLogger.logger.log("cvrr onRecive wifistate = false")
                        producer.trySend(false)
                    }
                }
            }
        }
    }

}

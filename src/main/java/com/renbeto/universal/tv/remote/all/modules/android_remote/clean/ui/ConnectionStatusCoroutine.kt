/*
 * Applies each connection status from the client listener service to the view model, the UI,
 * analytics and preferences. On CONNECTED it moves the view model to TvConnected, starts
 * remoteConnectedCoroutine without waiting for it, sends analytics events, shows a toast and the
 * battery-optimization dialog, and stores the isRemoteConnected flag. CONNECTING only forwards the
 * status. DISCONNECTED resets the UI and starts the disconnect handler only while a connection is
 * still wanted. The remaining statuses, including null, leave everything as it is.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.analytics.EventUtils.sendEvent
import androidremote.ui.TvConnectionStatus
import androidremote.ui.remoteConnectedCoroutine
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService.ConnectionStatus
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import app.dialog.dismissAndroidDevicesDialog
import kotlinx.coroutines.launch
import logging.AppLogger

suspend fun AndroidRemoteActivity.connectionStatusCoroutine(status: ConnectionStatus?) {
    when (status) {
        ConnectionStatus.CONNECTED -> {
            binding.connectingView.setAnimation(R.raw.connected_tv)
            pendingActivity = this
            // onRemoteConnected runs only when the session is active, but the rest of the
            // connected handling runs either way.
            if (viewModel2.session.isActive()) {
                onRemoteConnected()
            }
            AppLogger.i("remoteConnected")
            viewModel2.handleEvent(ConnectionState.TvConnected)
            viewModel2.onTvStatus(TvConnectionStatus.CONNECTEDD)

            // Launched rather than called, so the events, toast and UI updates below are not held
            // up by it.
            lifecycleScope.launch {
                remoteConnectedCoroutine(this@connectionStatusCoroutine)
            }
            dismissAndroidDevicesDialog()
            val lastDevice = viewModel2.device
            sendEvent(activity, "tv_connected")
            // A null device or friendlyName is concatenated as the text "null", giving
            // "connected_Andr_null".
            sendEvent(activity, "connected_Andr_" + StreamingManager.connectedDevice?.friendlyName)
            sendEvent(activity, "deviceType_connected_Andr")
            sendEvent(
                activity,
                "and_vt_" + viewModel2.device?.isNewAndroidTv + "_" + viewModel2.device?.deviceName
            )
            Toast.makeText(applicationContext, getString(R.string.connected_success), Toast.LENGTH_SHORT).show()
            showBatteryOptimizationDialog()
            sharedPref.preferences
                .edit()
                .putBoolean("isRemoteConnected", true)
                .apply()
            binding.disconnectButton.isEnabled = true
            binding.apply {
                // Falls back to "Android TV" when the view model holds no device.
                deviceNameText.text = lastDevice?.deviceName ?: "Android TV"
                deviceIcon.setImageResource(R.drawable.ic_android_device)
                AndroidRemoteActivity.hideConnectingLayout(this)
            }
            AppLogger.i("Android remote connected")
            dismissAndroidDevicesDialog()
        }

        ConnectionStatus.CONNECTING -> {
            viewModel2.onTvStatus(TvConnectionStatus.CONNECTINGG)
        }

        ConnectionStatus.DISCONNECTED -> {
            // The UI is reset on every disconnect, before deciding whether a reconnect is wanted.
            resetConnectionUi()
            // If the view model does not mark the connection as wanted, the disconnect ends here
            // with no handler.
            if (!viewModel2.connected) return
            val shouldWarmUp = viewModel2.isStillConnected()

            if (shouldWarmUp) {
                AppLogger.i("androidRemoteDisConnected")
                // Runs in lifecycleScope, so the handler is cancelled together with the activity's
                // lifecycle.
                lifecycleScope.launch {
                    AndroidRemoteDisconnectedHandler(this@connectionStatusCoroutine).run()
                }
            }
        }

        ConnectionStatus.FAILED -> {
        }

        null -> {
        }

        // The PIN dialog of a pairing is the remote's own; no connection leaves all as it is.
        ConnectionStatus.PAIRING, ConnectionStatus.NO_CONNECTION -> {
        }
    }
}

/*
 * Reconnects to the most recent device from its saved URI string. It starts connecting-state
 * polling and view model monitoring, marks the connection as wanted, and then connects on the IO
 * dispatcher.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androiddevices.RemoteEndpoint.TcpEndpointFactory
import androidremote.ui.TvConnectionStatus
import androidremote.toDeviceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger

suspend fun AndroidRemoteActivity.lastDeviceReconnectCoroutine(recentDevice: String) {
    // An empty string means there is no recent device, so nothing is parsed or logged.
    if (recentDevice.isEmpty()) return

    val lastDevice = TcpEndpointFactory.parseTcpUri(Uri.parse(recentDevice))?.toDeviceModel()

    AppLogger.i("Last device = $lastDevice, recentDevice = $recentDevice")

    if (lastDevice != null) {
        lifecycleScope.launch {
            resumeConnectingPolling()
        }
        // This is set before connecting, so a later DISCONNECTED status treats the connection as
        // wanted.
        viewModel2.connected = true
        viewModel2.onTvStatus(TvConnectionStatus.CONNECTINGG)
        val viewModel = viewModel2
        viewModel.viewModelScope.launch {
            viewModel.monitorConnecting()
        }
        // Suspends the caller until connectRecentDevice returns, while the two launched monitors
        // keep running alongside.
        withContext(Dispatchers.IO) {
            connectRecentDevice(lastDevice)
        }
    }
    lastDevice ?: AppLogger.i("Last connected is null")
}

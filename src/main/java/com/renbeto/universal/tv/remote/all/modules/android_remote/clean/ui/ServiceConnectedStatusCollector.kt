/*
 * Mirrors the service's connection status into the view model: each emitted status is stored in
 * connectionState, and CONNECTED also clears connecting and reports the device to analytics.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import app.analytics.AnalyticsSetup
import logging.AppLogger
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

internal class ServiceConnectedStatusCollector(private val flow: StateFlow<ClientListenerService.ConnectionStatus>?, private val viewModel: AndroidRemoteViewModel) {

    suspend fun run() {
        // With no flow, the state is reset to null and nothing is collected.
        if (flow == null){
            viewModel.connectionState.value = null
            AppLogger.logger.debug("I AM IDLE")
        }
        // A StateFlow never completes, so this call suspends until the calling coroutine is
        // cancelled.
        flow?.collect { status ->
            viewModel.connectionState.value = status
            when (status) {
                ClientListenerService.ConnectionStatus.CONNECTED -> {
                    viewModel.connecting =  false
                    AnalyticsSetup
                        .trackConnected(
                            viewModel.device
                        )
                }

                else -> {

                }
            }
            AppLogger.logger.debug("Connection Status = " + status.name)

        }


    }

}

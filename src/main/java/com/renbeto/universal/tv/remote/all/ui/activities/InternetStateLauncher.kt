/*
 * Collects the internet availability flow in a caller-supplied scope. Each time connectivity is
 * reported lost, it logs the connecting flag, disconnects the Roku device and returns the activity
 * to its remote UI.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import app.connectivity.internetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import app.remote.ui.RokuConnection

class InternetStateLauncher(
    private val activity: RokuRemoteActivity
) {
    /**
     * Set this before invoke; the collection runs for as long as this scope is active.
     */
    lateinit var scope: CoroutineScope

    operator fun invoke() {
        scope.launch {
            internetState
                .collectLatest { isInternetAvailable ->

                    if (isInternetAvailable) {
                        // Nothing to do while the internet is available
                    } else {
                        AppLogger.log("processOnInternetDisConnect:  ${activity.connecting}")
                        RokuConnection.disconnectDevice()
                        activity.showRemoteUi()
                    }
                }
        }
    }
}

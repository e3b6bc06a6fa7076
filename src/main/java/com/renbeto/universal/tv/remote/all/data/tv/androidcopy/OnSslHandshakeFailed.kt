package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import app.keystore.KeyStoreManager
import logging.AppLogger

internal fun TcpDeviceImpl.onSslHandshakeFailed(
    listener: TcpDeviceImpl.MClientListener,
    exception: Exception
) {
    // Session state is cleared and the stored keys are reset before pairing starts, so pairing
    // runs with a fresh identity.
    connection = null
    sessionState = null
    sessionActive = false
    sessionCounter = 0
    sessionData = null
    KeyStoreManager.reset(context)
    AppLogger.error(exception)
    val client =
        PairingClient(
            resolveHost(),
            endpoint.uri.port + 1,
            credentials,
            com.renbeto.universal.tv.remote.all.data.tv.androidcopy.PairingListener(),
            remotePackage
        )
    pairingClient = client
    client.apply {
        // A client that already has a thread is not started a second time.
        if (thread == null) {
            thread = PairingThread()
            AppLogger.debug("Starting pairing thread")
            thread?.start()
        }
    }
    AppLogger.debug("onSslHandshakeFailed")
}

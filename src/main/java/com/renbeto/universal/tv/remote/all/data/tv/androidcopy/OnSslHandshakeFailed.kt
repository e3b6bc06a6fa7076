package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import app.keystore.KeyStoreManager
import logging.AppLogger

internal fun TcpDeviceImpl.onSslHandshakeFailed(
    listener: TcpDeviceImpl.MClientListener,
    exception: Exception
) {
    // Session state is cleared and the stored keystore file is deleted before pairing starts;
    // pairing saves it again with the TV's certificate.
    connection = null
    sessionState = null
    sessionActive = false
    sessionCounter = 0
    sessionData = null
    KeyStoreManager.deleteKeyStore(context)
    AppLogger.error(exception)
    val client =
        PairingClient(
            resolveHost(),
            endpoint.uri.port + 1,
            credentials,
            listener.PairingListener(),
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
    // The listener hears the failed connect while pairingClient is set: the TV wants its PIN.
    post(listener.ExceptionNotifier(exception))
    AppLogger.debug("onSslHandshakeFailed")
}

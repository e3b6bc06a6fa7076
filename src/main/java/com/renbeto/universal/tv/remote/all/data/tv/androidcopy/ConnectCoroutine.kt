/*
 * Starts a connection attempt on the Default dispatcher. The host is resolved, then a
 * TcpRemoteClient is built with the stored credentials and an MClientListener that reacts to
 * handshake results. The client is stored as connection and started by messages to its handlers.
 */
package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import androiddevices.TcpRemoteClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal fun TcpDeviceImpl.connectImpl(listener: Device.DeviceCallback, z: Boolean) {
    CoroutineScope(Dispatchers.Default).launch {
        // If the host does not resolve, any existing connection is told to disconnect and no
        // client is created.
        if (resolveHost() == null) {
            connection?.disconnect(true)
            return@launch
        }
        val client =
            TcpRemoteClient(
                context,
                resolveHost()!!,
                endpoint.uri.port,
                MClientListener(this@connectImpl, listener, audioRecorder, messageBuffer), credentials!!, handler
            )
        connection = client
        client.apply {
            // z is true only for the first connect made by SetupTask, and false after a successful
            // pairing. Only the first connect sends message 1 to callbackHandler.
            if (z) {
                callbackHandler.sendEmptyMessage(1)
            }
            netHandler.sendEmptyMessage(1)
        }
    }
}

/*
 * Forces a disconnect and resets the connection UI when the reported state is not connected; a
 * connected state changes nothing.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

suspend fun AndroidRemoteActivity.connectedStateCoroutine(isConnected: Boolean) {
    if (!isConnected) {
        viewModel2.handleEvent(ConnectionState.ForcelyDisconnect)
        resetConnectionUi()
    }
}

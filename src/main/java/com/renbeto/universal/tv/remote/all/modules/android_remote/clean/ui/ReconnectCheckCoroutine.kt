package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

suspend fun AndroidRemoteActivity.reconnectCheckCoroutine() {
    // Without a selected device there is nothing to reconnect, so no connection check runs.
    if (viewModel2.device == null) return
    if (viewModel2.isStillConnected()) {
        // Reconnect silently only while a connection is wanted and the screen is in front
        if (viewModel2.connected && isResumed) {
            viewModel2.handleEvent(ConnectionState.SilentlyConnect)
        }
    }
}

package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import app.analytics.RemoteButton
import androidremote.ui.ButtonVibrateAction

suspend fun AndroidRemoteActivity.sendKeyCoroutine(remoteButton: RemoteButton) {
    // The key goes out first, then the disconnect event, then the interstitial with vibration.
    sendKey(remoteButton.keyCode)

    viewModel2.handleEvent(ConnectionEvent.ForcelyDisconnect)

    showInterstitialThen(ButtonVibrateAction(remoteButton, this))
}

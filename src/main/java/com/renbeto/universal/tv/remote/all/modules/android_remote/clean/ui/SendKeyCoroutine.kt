package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import app.analytics.AndroidRemoteButton
import androidremote.ui.ButtonVibrateAction

suspend fun AndroidRemoteActivity.sendKeyCoroutine(remoteButton: AndroidRemoteButton) {
    // The key goes out first, then the disconnect event, then the interstitial with vibration.
    sendKey(remoteButton.keyCode)

    viewModel2.handleEvent(ConnectionState.ForcelyDisconnect)

    showInterstitialThen(ButtonVibrateAction(remoteButton, this))
}

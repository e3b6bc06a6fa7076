package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import app.analytics.AndroidRemoteButton
import androidremote.ui.ButtonVibrateAction

suspend fun AndroidRemoteActivity.sendKeyCoroutine(remoteButton: AndroidRemoteButton) {
    // The key goes out first, then the interstitial with vibration; the connection stays.
    sendKey(remoteButton.keyCode)

    showInterstitialThen(ButtonVibrateAction(remoteButton, this))
}

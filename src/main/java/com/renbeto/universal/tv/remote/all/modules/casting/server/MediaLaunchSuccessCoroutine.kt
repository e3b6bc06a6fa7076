/*
 * Emits a successful media launch as PlayerState.OnSuccess on StreamingManager's uiEvents,
 * suspending until the emit returns.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.server

import com.connectsdk.service.capability.MediaPlayer
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerState

suspend fun MediaLaunchSuccessCoroutine(it: MediaPlayer.MediaLaunchObject) {
    StreamingManager.uiEvents.emit(  PlayerState.OnSuccess(it))
}

/*
 * States passed from StreamingManager's UI events through PlayerCastViewModel's channel to the
 * screen. OnSuccess may carry a launch object and OnError a command error and media item, and any
 * of these can be null.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast

import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import media.MediaItem

sealed class PlayerState {
    data object IDLE : PlayerState()
    data object CastingStopped: PlayerState()
    data object OnVideoCompleted : PlayerState()
    data class OnSuccess(val t: MediaPlayer.MediaLaunchObject?) : PlayerState()
    data class OnError(val serviceCommandError: ServiceCommandError?, val mediaItem: MediaItem?) : PlayerState()
}

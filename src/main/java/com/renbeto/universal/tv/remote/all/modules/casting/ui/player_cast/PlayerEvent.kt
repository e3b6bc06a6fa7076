/*
 * Actions the cast player screen sends to PlayerCastViewModel.dispatchEvent. Data classes carry a
 * payload such as an index, a position, a direction flag or an item, and objects stand for actions
 * with no payload.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast

import media.MediaItem

sealed class PlayerEvent{
    data class StartPlayback(val index: Int): PlayerEvent()
    data class PlayNextPrevVideo(val isNext: Boolean): PlayerEvent()
    data class Seek(val newPosition: Long): PlayerEvent()
    data class IncDecreaseVolume(val isIncrease: Boolean): PlayerEvent()
    data class DeleteMediaItem(val mediaItem: MediaItem): PlayerEvent()
    data object FastFwdVideo : PlayerEvent()
    data object FastRewVideo: PlayerEvent()
    data object PlayPauseVideo: PlayerEvent()
    data object MuteUnmuteVideo: PlayerEvent()
    data object CastingStopped: PlayerEvent()
}

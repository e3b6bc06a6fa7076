/*
 * Lists every command a casting screen can send to the media cast server as one sealed type, so an
 * exhaustive when must handle each case. The commands cover the playback queue and index, play,
 * pause, seek and skip, volume and mute, item removal, stopping, and the media type and base URL
 * used.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.server

import app.media.browser.MediaType
import media.MediaItem

sealed class MediaCastCommand {
    /**
     * Without an argument, the index goes to the first item.
     */
    data class UpdatePlayingIndex(val position: Int = 0) : MediaCastCommand()
    data class UpdatePlayingQueue(val mediaItems: List<MediaItem>) : MediaCastCommand()
    data class StartPlaybackAtIndex(val index: Int) : MediaCastCommand()
    data object PlayPauseVideo : MediaCastCommand()
    data object FastFwdVideo : MediaCastCommand()
    data object FastRewVideo : MediaCastCommand()
    /**
     * true moves to the next item, false to the previous one.
     */
    data class PlayNextPrevVideo(val isNext: Boolean) : MediaCastCommand()
    /**
     * Without an argument, the volume goes down.
     */
    data class IncDecreaseVolume(val increase: Boolean = false) : MediaCastCommand()
    data class Seek(val newPosition: Long) : MediaCastCommand()
    data object MuteUnmuteVideo : MediaCastCommand()
    data class DeleteMediaItem(val mediaItem: MediaItem) : MediaCastCommand()
    data object StopCasting : MediaCastCommand()
    data class UpdateMediaType(val mediaType: MediaType) : MediaCastCommand()
    data class UpdateBaseUrl(val baseUrl: String) : MediaCastCommand()
}

package app.media.browser

import media.MediaItem

/**
 * The cast playback state (StreamingManager.playbackStateFlow). Defaults describe an empty video
 * list; index 0 points at nothing until playlist is filled.
 */
data class MediaState(
    val isPlaying: Boolean = true,
    val progressBarVisibility: Boolean = false,
    val currentIndex: Int = 0,
    val currentPlayingItem: MediaItem = MediaItem(),
    val playlist: List<MediaItem> = emptyList(),
    val mediaType: MediaType = MediaType.Video,
    val isVideoStopped: Boolean = true,
    val baseUrl: String = ""
)

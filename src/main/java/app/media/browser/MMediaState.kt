package app.media.browser

import media.MediaItem

/**
 * Defaults describe an empty video list; index 0 points at nothing until mediaItems is filled.
 */
data class MMediaState(
    val isPlaying: Boolean = true,
    val isProgressVisible: Boolean = false,
    val currentPlayingIndex: Int = 0,
    val currentPlayingItem: MediaItem = MediaItem(),
    val mediaItems: List<MediaItem> = emptyList(),
    val mediaType: DeviceType = DeviceType.Video,
    val isVideoStopped: Boolean = true
)

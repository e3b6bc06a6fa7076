/*
 * Holds a playback position and duration, both zero until set.
 */
package app.media.browser

data class MediaPositionState(
    val currentPosition: Long = 0,
    val currentDuration: Long = 0
)

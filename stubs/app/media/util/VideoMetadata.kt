// Stand-in for the YouTube stream-extractor library's video details (no registry serves that
// library): title and id from the player response's videoDetails.
package app.media.util

data class VideoMetadata(
    val id: String,
    val title: String
)

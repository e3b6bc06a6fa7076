/*
 * Bundles a video's title, thumbnail, duration text and its quality list.
 */
package video.youtube

data class YoutubeMediaItem(
    val title: String,
    val thumbnailUrl: String,
    val duration: String,
    val qualities: List<QualityModel>
) {
    constructor() : this("", "", "", emptyList())
}

/*
 * Holds one video quality: its height as text and the URL that plays it.
 */
package video.youtube

data class QualityModel(
    val qualityName: String,
    val playableUrl: String
)

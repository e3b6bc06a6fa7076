/*
 * Turns a YouTube page URL into a list of playable video qualities and hands them to the activity
 * callback. The video ID is pulled from the URL and extraction runs on the IO dispatcher. On
 * success, the extractor's formats and metadata are stored in the two Ref holders, so the caller
 * sees them too. Only formats that have a height and are not audio-only become QualityModel
 * entries. The callback fires only when at least one entry exists and the scope is still active.
 */
package video.youtube

import android.util.Log
import android.util.SparseArray
import app.media.util.ExtractStatus
import app.media.util.ExtractedFormat
import app.media.util.VideoMetadata
import app.media.util.YoutubeExtractorClient
import callbacks.ActivityCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import logging.AppLogger

suspend fun CoroutineScope.extractLinkCoroutine(
    webClient: YoutubeWebViewClient,
    url: String,
    extractor: YoutubeExtractorClient,
    sparseFormats: Ref.ObjectRef<SparseArray<ExtractedFormat>?>,
    videoMetadata: Ref.ObjectRef<VideoMetadata?>,
    callback: ActivityCallback
) {
    val regex =
        Regex("^.*(?:(?:youtu\\.be/|v/|vi/|u/\\w/|embed/|shorts/)|(?:(?:watch)?\\?v(?:i)?=|\\&v(?:i)?=))([^#\\&\\?]*).*")
    val matchResult = regex.find(url)
    // With no match the ID is the empty string, and extraction still runs with it.
    val videoId = matchResult?.groupValues?.getOrNull(1) ?: ""
    withContext(Dispatchers.IO) {
        extractor.extract(videoId)
    }
    // Any other status leaves both Ref holders unchanged and sends nothing.
    if (extractor.status == ExtractStatus.SUCCESS) {
        sparseFormats.element = extractor.formats
        AppLogger.d("ytFiles = ${extractor.formats}")
        videoMetadata.element = extractor.metadata
        val youtubeItems = sparseFormats.element?.let { formats ->
            // Collect the values of the sparse array in index order
            val values = ArrayList<ExtractedFormat>()
            for (index in 0 until formats.size()) {
                values.add(formats.valueAt(index))
            }
            values.mapNotNull { format ->
                val height = format.key?.height ?: -1
                val playableUrl = format.url ?: ""
                // A missing key gives height -1 and a null isAudioOnly, so such formats are
                // dropped; a missing url becomes an empty string.
                if (height > -1 && format.key?.isAudioOnly == false) {
                    Log.d(
                        "YoutubeLinkExtractor",
                        "height=$height, url=$playableUrl"
                    )
                    QualityModel(
                        height.toString(),
                        playableUrl
                    )
                } else null
            }.toMutableList()
        }
        if (youtubeItems != null) {
            val metadata = videoMetadata.element
            val title = metadata?.title ?: ""
            // The thumbnail is built from the metadata id; without metadata both title and
            // thumbnail stay empty.
            val thumbnailUrl = metadata?.let { "http://i.ytimg.com/vi/${it.id}/default.jpg" } ?: ""
            val youtubeMediaItem = YoutubeMediaItem(
                title,
                thumbnailUrl,
                "",
                youtubeItems
            )
            if (youtubeItems.isNotEmpty()) {
                if (isActive) {
                    callback.onYoutubeLinksReceived(youtubeMediaItem)
                }
            }
        }
        AppLogger.d("videometadata = ${videoMetadata.element}")
    }

}

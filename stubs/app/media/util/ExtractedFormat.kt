// Stand-in for the YouTube stream-extractor library's stream entry (no registry serves that
// library): one format the watch page's player response lists, with its playable URL.
package app.media.util

class ExtractedFormat(
    val key: FormatKey?,
    val url: String?
) {
    /** The format the entries are ordered by; the same description as [key]. */
    val sortKey: FormatKey?
        get() = key

    override fun toString(): String = "ExtractedFormat(itag=${key?.itag}, height=${key?.height})"
}

/**
 * What a format is: its itag, video height (-1 when it has no video), whether it is audio only,
 * and [order], its bitrate, which ranks formats of one kind.
 */
class FormatKey(
    val itag: Int,
    val height: Int,
    val isAudioOnly: Boolean,
    val order: Int
)

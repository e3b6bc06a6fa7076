// Stand-in for the YouTube stream-extractor library's result status (no registry serves that
// library). Set by YoutubeExtractorClient.extract.
package app.media.util

enum class ExtractStatus {
    SUCCESS,
    FAILED
}

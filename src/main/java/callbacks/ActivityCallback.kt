package callbacks

import video.youtube.YoutubeMediaItem

/**
 * Receives the qualities found for a YouTube video. extractLinkCoroutine calls it off the main
 * thread, once per finished extraction that found at least one quality.
 */
interface ActivityCallback {
    fun onYoutubeLinksReceived(ytMediaItem: YoutubeMediaItem)
}

// Stand-in for the YouTube stream-extractor library's client (no registry serves that library).
// It fetches the watch page, reads the player response the page embeds, and lists the formats
// that carry a plain URL. Formats whose URL is ciphered are skipped; when none is left, or the
// page cannot be read, status is FAILED and formats and metadata stay null. The system property
// "youtube.watch.url" may name another watch-page address (tests serve one on 127.0.0.1).
package app.media.util

import android.content.Context
import android.util.SparseArray
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

class YoutubeExtractorClient(private val context: Context) {

    var status: ExtractStatus = ExtractStatus.FAILED
        private set
    var formats: SparseArray<ExtractedFormat>? = null
        private set
    var metadata: VideoMetadata? = null
        private set

    /** Blocks on the network; call it off the main thread. */
    fun extract(videoId: String) {
        status = ExtractStatus.FAILED
        formats = null
        metadata = null
        if (videoId.isEmpty()) return
        val response = try {
            readPlayerResponse(fetch("${System.getProperty("youtube.watch.url", WATCH_URL)}${URLEncoder.encode(videoId, "UTF-8")}"))
        } catch (e: Exception) {
            null
        } ?: return
        val found = SparseArray<ExtractedFormat>()
        response.optJSONObject("streamingData")?.let { data ->
            addFormats(data.optJSONArray("formats"), found)
            addFormats(data.optJSONArray("adaptiveFormats"), found)
        }
        if (found.size() == 0) return
        val details = response.optJSONObject("videoDetails")
        formats = found
        metadata = VideoMetadata(details?.optString("videoId", videoId) ?: videoId, details?.optString("title", "") ?: "")
        status = ExtractStatus.SUCCESS
    }

    private fun fetch(address: String): String {
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Accept-Language", "en")
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("HTTP ${connection.responseCode}")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /** The JSON object assigned to ytInitialPlayerResponse in the page, or null. */
    private fun readPlayerResponse(page: String): JSONObject? {
        val marker = page.indexOf(PLAYER_RESPONSE)
        if (marker < 0) return null
        val start = page.indexOf('{', marker)
        if (start < 0) return null
        var depth = 0
        var inString = false
        var escaped = false
        for (i in start until page.length) {
            val c = page[i]
            if (inString) {
                if (escaped) escaped = false
                else if (c == '\\') escaped = true
                else if (c == '"') inString = false
            } else when (c) {
                '"' -> inString = true
                '{' -> depth++
                '}' -> if (--depth == 0) return JSONObject(page.substring(start, i + 1))
            }
        }
        return null
    }

    private fun addFormats(list: JSONArray?, into: SparseArray<ExtractedFormat>) {
        if (list == null) return
        for (i in 0 until list.length()) {
            val format = list.optJSONObject(i) ?: continue
            val url = format.optString("url", "")
            if (url.isEmpty()) continue
            val itag = format.optInt("itag", -1)
            if (itag < 0) continue
            val mimeType = format.optString("mimeType", "")
            val key = FormatKey(
                itag,
                format.optInt("height", -1),
                mimeType.startsWith("audio/"),
                format.optInt("averageBitrate", format.optInt("bitrate", 0))
            )
            into.put(itag, ExtractedFormat(key, url))
        }
    }

    private companion object {
        const val WATCH_URL = "https://www.youtube.com/watch?v="
        const val PLAYER_RESPONSE = "ytInitialPlayerResponse"
        const val TIMEOUT_MS = 15000
    }
}

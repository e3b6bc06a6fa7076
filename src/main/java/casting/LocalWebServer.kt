/*
 * serve normalizes the request path, allows only GET and HEAD, turns away paths containing "../",
 * and sends the YouTube path to serveYoutube. Any other path is looked up under each root in list
 * order, and the first file found answers. A plug-in registered in mimeHandlers for the file's
 * mime type may take the request. Otherwise serveFile answers with whole-file or byte-range
 * replies. indexFiles and mimeHandlers live in the companion, so every server instance shares
 * them, and changes made by plug-ins apply to all.
 */
package casting

import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import fi.iki.elonen.NanoHTTPD
import logging.AppLogger
import plugins.ServerPlugin
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The phone's HTTP server for casting (BackgroundService starts it): serves the files under the
 * given roots by path, with byte ranges so a TV can seek, and "/youtube12121222.mp4" as the
 * stream of the YouTube item being cast (StreamingManager.castMedia sends that URL).
 */
class LocalWebServer(
    host: String?,
    port: Int,
    private val rootDirs: List<File>,
    private val quiet: Boolean
) : NanoHTTPD(host, port) {

    override fun serve(session: IHTTPSession): Response {
        // The path is trimmed, the platform separator becomes '/', and everything from the first
        // '?' is dropped, so " /movie.mp4?t=3" becomes "/movie.mp4".
        val uri = session.uri.trim().replace(File.separatorChar, '/').substringBefore('?')
        if (!quiet) AppLogger.log("LocalWebServer ${session.method} $uri")
        if (session.method != Method.GET && session.method != Method.HEAD) {
            return newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, MIME_PLAINTEXT, "Method not allowed")
        }
        if (uri.contains("../")) {
            return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "Forbidden")
        }
        if (uri == YOUTUBE_PATH) {
            return serveYoutube(session.headers)
        }
        // A root with no matching file falls through with continue; if no root matches, the reply
        // is 404.
        for (root in rootDirs) {
            var file = File(root, uri)
            if (file.isDirectory) {
                // A folder is answered by its first index file that exists, in indexFiles order; a
                // folder with none moves on to the next root.
                file = indexFiles.map { File(file, it) }.firstOrNull { it.isFile } ?: continue
            }
            if (!file.isFile) continue
            val mimeType = getMimeTypeForFile(file.name)
            val plugin = mimeHandlers[mimeType]
            // The plug-in serves the file only if it accepts this uri and root; otherwise the
            // built-in handler below does.
            if (plugin != null && plugin.canServeUri(uri, root)) {
                return plugin.serveFile(uri, session.headers, session, file, mimeType)
            }
            return serveFile(session.headers, file, mimeType, session.method == Method.HEAD)
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
    }

    /**
     * The whole file, or the bytes a "Range: bytes=start-end" header asks for (206); for HEAD, the
     * same headers with no body.
     */
    private fun serveFile(headers: Map<String, String>, file: File, mimeType: String, head: Boolean): Response {
        // The body is built lazily, so a 416 reply opens no file; HEAD gets an empty stream but
        // keeps the file's real length.
        val body = { if (head) ByteArrayInputStream(ByteArray(0)) else FileInputStream(file) }
        val length = file.length()
        // The tag hashes path, modification time and size, so editing or replacing the file
        // normally yields a new tag.
        val etag = Integer.toHexString((file.absolutePath + file.lastModified() + length).hashCode())
        // Only the "bytes=" unit is read; any other Range header gets the whole file with 200.
        val range = headers["range"]?.takeIf { it.startsWith("bytes=") }?.removePrefix("bytes=")
        if (range != null) {
            val first = range.substringBefore('-').toLongOrNull()
            val last = range.substringAfter('-').toLongOrNull()
            // With length 1000: "bytes=100-" gives 100..999, "bytes=-200" gives the last 200
            // (800..999), "bytes=100-5000" is cut to 100..999, and "bytes=-5000" starts at 0.
            val start = first ?: (length - (last ?: length)).coerceAtLeast(0L)
            val end = if (first == null) length - 1 else last?.coerceAtMost(length - 1) ?: (length - 1)
            if (start >= length || start > end) {
                val response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "")
                response.addHeader("Content-Range", "bytes */$length")
                return response
            }
            val input = body()
            // Skipping to start and capping the body at end - start + 1 bytes sends exactly the
            // requested slice.
            input.skip(start)
            val response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mimeType, input, end - start + 1)
            response.addHeader("Content-Range", "bytes $start-$end/$length")
            response.addHeader("Accept-Ranges", "bytes")
            response.addHeader("ETag", etag)
            return response
        }
        val response = newFixedLengthResponse(Response.Status.OK, mimeType, body(), length)
        response.addHeader("Accept-Ranges", "bytes")
        response.addHeader("ETag", etag)
        return response
    }

    /**
     * Relays the stream of the YouTube item being cast (its path after the "youtube12121222"
     * prefix), passing the TV's Range header on.
     */
    private fun serveYoutube(headers: Map<String, String>): Response {
        // The playing item is read when each request arrives, so the relay follows whatever is
        // being cast at that moment.
        val path = StreamingManager.playbackStateFlow.value.currentPlayingItem.path
        if (!path.startsWith(YOUTUBE_PREFIX)) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
        }
        return try {
            val connection = URL(path.removePrefix(YOUTUBE_PREFIX)).openConnection() as HttpURLConnection
            headers["range"]?.let { connection.setRequestProperty("Range", it) }
            // An upstream code NanoHTTPD knows, such as 206 for a range, is kept; otherwise the
            // reply is 200. A status of 400 or above makes inputStream throw an IOException, which
            // ends in the 500 below.
            val status = Response.Status.lookup(connection.responseCode) ?: Response.Status.OK
            val mimeType = connection.contentType ?: "video/mp4"
            // A known length gives a fixed-length reply; an unknown length (-1) gives a chunked
            // one.
            val response = if (connection.contentLengthLong >= 0) {
                newFixedLengthResponse(status, mimeType, connection.inputStream, connection.contentLengthLong)
            } else {
                newChunkedResponse(status, mimeType, connection.inputStream)
            }
            connection.getHeaderField("Content-Range")?.let { response.addHeader("Content-Range", it) }
            response.addHeader("Accept-Ranges", "bytes")
            response
        } catch (e: IOException) {
            AppLogger.log("LocalWebServer youtube relay failed ${e.message}")
            newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "Stream unavailable")
        }
    }

    companion object {
        const val LICENSE =
            "The local media server of this app, built on NanoHTTPD (BSD licence, Copyright (c) 2012-2013 by Paul S. Hawke, 2001,2005-2013 by Jarno Elonen, 2010 by Konstantinos Togias)."

        /**
         * A playing item's path that starts with this prefix is a YouTube stream, and the rest of
         * it is the upstream URL.
         */
        private const val YOUTUBE_PREFIX = "youtube12121222"
        private const val YOUTUBE_PATH = "/youtube12121222.mp4"

        /** File names served for a folder, in order; plug-ins add theirs. */
        @JvmField
        val indexFiles: MutableList<String> = mutableListOf("index.html", "index.htm")

        /** Plug-ins by the mime type they serve. */
        @JvmField
        val mimeHandlers: MutableMap<String, ServerPlugin> = HashMap()
    }
}

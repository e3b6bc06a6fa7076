package plugins

import fi.iki.elonen.NanoHTTPD
import java.io.File

/**
 * Serves the files of one mime type for the local media server (casting.LocalWebServer).
 */
interface ServerPlugin {
    fun initialize()

    fun canServeUri(uri: String, rootDir: File): Boolean

    fun serveFile(
        uri: String,
        headers: Map<String, String>,
        session: NanoHTTPD.IHTTPSession,
        file: File,
        mimeType: String
    ): NanoHTTPD.Response
}

// Stand-in Roku for runs and tests: an ECP HTTP server on 127.0.0.1 or another loopback address (an
// ephemeral port unless one is given) that answers SSDP searches for "roku:ecp" through
// SsdpStandIn, serves its device description, /query/device-info, /query/apps, /query/icon/<id> and
// /query/media-player, and records each key press (/keypress/<key>), the text typed as Lit_ keys,
// each launch (/launch/<id>) and each media URL (/input/<id>?u=… or a launch's contentId).
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

class RokuStandIn(
    val name: String = "Stand-in Roku",
    /** Installed channels: id to name. */
    val apps: Map<String, String> = linkedMapOf("12" to "Netflix", "837" to "YouTube", "2285" to "Hulu"),
    private val port: Int = 0,
    /** The loopback address it listens on (a second TV on the network listens on 127.0.0.2). */
    private val host: String = "127.0.0.1",
) {
    /** Every key pressed, decoded ("Up", "Select", "Lit_a" …), in order. */
    val keys = CopyOnWriteArrayList<String>()
    /** The characters typed as Lit_ keys. */
    val text = StringBuffer()
    /** The channel ids launched (/launch/<id> and /input/<id>). */
    val launches = CopyOnWriteArrayList<String>()
    /** The media URLs handed over by /input (u=) or /launch (contentId=). */
    val mediaUrls = CopyOnWriteArrayList<String>()
    private var playingSince = 0L
    private lateinit var server: HttpServer

    val location get() = "http://$host:${server.address.port}/"

    fun start(): RokuStandIn {
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName(host), port), 8)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        SsdpStandIn.register("roku:ecp", location)
        return this
    }

    fun stop() {
        SsdpStandIn.unregister(location)
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = URLDecoder.decode(exchange.requestURI.rawPath, "UTF-8")
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val segment = path.substringAfterLast('/')
        when {
            path == "/" -> reply(exchange, "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>" +
                    "<deviceType>urn:roku-com:device:player:1-0</deviceType><friendlyName>$name</friendlyName>" +
                    "<manufacturer>Roku</manufacturer><modelName>Roku Stand-in</modelName>" +
                    "<UDN>uuid:roku:ecp:STANDIN${server.address.port}</UDN></device></root>")
            path == "/query/device-info" -> reply(exchange, "<device-info><friendly-device-name>$name</friendly-device-name>" +
                    "<model-name>Roku Stand-in</model-name><serial-number>STANDIN${server.address.port}</serial-number>" +
                    "<power-mode>PowerOn</power-mode></device-info>")
            path == "/query/apps" -> reply(exchange, apps.entries.joinToString("", "<apps>", "</apps>") {
                "<app id=\"${it.key}\" type=\"appl\" version=\"1.0\">${it.value}</app>"
            })
            path.startsWith("/query/icon/") && segment in apps -> {
                exchange.responseHeaders.add("Content-Type", "image/png")
                exchange.sendResponseHeaders(200, ICON.size.toLong())
                exchange.responseBody.write(ICON)
            }
            path == "/query/media-player" -> reply(exchange, if (playingSince == 0L) "<player error=\"false\" state=\"close\"/>"
                else "<player error=\"false\" state=\"play\"><position>${System.currentTimeMillis() - playingSince} ms</position></player>")
            exchange.requestMethod != "POST" -> exchange.sendResponseHeaders(404, -1)
            path.startsWith("/keypress/") -> {
                keys.add(segment)
                if (segment.startsWith("Lit_")) text.append(segment.removePrefix("Lit_"))
                exchange.sendResponseHeaders(200, -1)
            }
            path.startsWith("/launch/") || path.startsWith("/input/") -> {
                launches.add(segment)
                (query["u"] ?: query["contentId"])?.let { mediaUrls.add(it); playingSince = System.currentTimeMillis() }
                exchange.sendResponseHeaders(200, -1)
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun reply(exchange: HttpExchange, xml: String) {
        val bytes = xml.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/xml; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private companion object {
        /** A 1x1 PNG, the icon of every channel. */
        val ICON: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
    }
}

// Stand-in DLNA media renderer for runs and tests: an HTTP server on 127.0.0.1 or another loopback
// address (an ephemeral port unless one is given) that answers SSDP searches for MediaRenderer:1
// through SsdpStandIn, serves a UPnP device description with AVTransport and RenderingControl,
// answers their SOAP actions (SetAVTransportURI, Play, Pause, Stop, Next, Previous, Seek,
// GetPositionInfo, GetTransportInfo, SetVolume, GetVolume, SetMute, GetMute), keeps the state they
// change and records each action.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class DlnaRendererStandIn(
    val name: String = "Living Room Renderer",
    private val port: Int = 0,
    /** The loopback address it listens on (a second TV on the network listens on 127.0.0.2). */
    private val host: String = "127.0.0.1",
) {
    /** Each action received: its name and arguments. */
    val actions = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    @Volatile var uri: String? = null
    /** STOPPED, PLAYING or PAUSED_PLAYBACK. */
    @Volatile var state = "STOPPED"
    @Volatile var volume = 20
    @Volatile var mute = false
    /** The length of the media being played, as a renderer reads it from the media (0: unknown). */
    @Volatile var trackDurationMillis = 0L
    /** Where playback stood when it last started or paused, and when it started (0 while not playing). */
    private var positionMillis = 0L
    private var playingSince = 0L
    private lateinit var server: HttpServer

    val location get() = "http://$host:${server.address.port}/description.xml"
    val positionNow get() = positionMillis + if (playingSince == 0L) 0 else System.currentTimeMillis() - playingSince

    fun start(): DlnaRendererStandIn {
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName(host), port), 8)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        SsdpStandIn.register("urn:schemas-upnp-org:device:MediaRenderer:1", location)
        return this
    }

    fun stop() {
        SsdpStandIn.unregister(location)
        server.stop(0)
    }

    private fun service(kind: String) = "<service><serviceType>urn:schemas-upnp-org:service:$kind:1</serviceType>" +
            "<serviceId>urn:upnp-org:serviceId:$kind</serviceId><controlURL>/$kind/control</controlURL></service>"

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET" && path == "/description.xml") {
            return reply(exchange, 200, "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>" +
                    "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType><friendlyName>$name</friendlyName>" +
                    "<manufacturer>Stand-in</manufacturer><modelName>Media Renderer</modelName>" +
                    "<modelDescription>DLNA renderer</modelDescription><UDN>uuid:dlna-standin-${server.address.port}</UDN>" +
                    "<serviceList>${service("AVTransport")}${service("RenderingControl")}</serviceList></device></root>")
        }
        val action = exchange.requestHeaders.getFirst("SOAPACTION")?.trim('"')?.substringAfter('#')
        if (exchange.requestMethod != "POST" || action == null) return reply(exchange, 404, "")
        val body = exchange.requestBody.readBytes().decodeToString()
        val args = Regex("<(\\w+)>([^<]*)</\\1>").findAll(body).associate { it.groupValues[1] to unescape(it.groupValues[2]) }
        actions.add(action to args)
        // Next and Previous are accepted but change nothing, unlike a real renderer, which moves
        // between tracks; GetPositionInfo also leaves out TrackMetaData, RelCount and AbsCount,
        // which the AVTransport action returns.
        val out = when (action) {
            "SetAVTransportURI" -> { uri = args["CurrentURI"]; state = "STOPPED"; positionMillis = 0; playingSince = 0; "" }
            "Play" -> { if (uri == null) return fault(exchange, 701); if (playingSince == 0L) playingSince = System.currentTimeMillis(); state = "PLAYING"; "" }
            "Pause" -> { positionMillis = positionNow; playingSince = 0; state = "PAUSED_PLAYBACK"; "" }
            "Stop" -> { positionMillis = 0; playingSince = 0; state = "STOPPED"; "" }
            "Next", "Previous" -> ""
            "Seek" -> {
                // Only the hours:minutes:seconds of Target count, with fractions dropped and Unit
                // ignored, so 0:01:30.5 gives 90000 ms; a target in any other form is refused with
                // 711.
                val parts = args["Target"].orEmpty().split(':').mapNotNull { it.substringBefore('.').toLongOrNull() }
                if (parts.size != 3) return fault(exchange, 711)
                positionMillis = ((parts[0] * 60 + parts[1]) * 60 + parts[2]) * 1000
                if (playingSince != 0L) playingSince = System.currentTimeMillis()
                ""
            }
            "GetPositionInfo" -> "<Track>${if (uri == null) 0 else 1}</Track><TrackDuration>${if (trackDurationMillis > 0) time(trackDurationMillis) else "NOT_IMPLEMENTED"}</TrackDuration>" +
                    "<TrackURI>${escape(uri)}</TrackURI><RelTime>${time(positionNow)}</RelTime><AbsTime>NOT_IMPLEMENTED</AbsTime>"
            "GetTransportInfo" -> "<CurrentTransportState>$state</CurrentTransportState><CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>"
            "SetVolume" -> { volume = args["DesiredVolume"]?.toIntOrNull()?.takeIf { it in 0..100 } ?: return fault(exchange, 402); "" }
            "GetVolume" -> "<CurrentVolume>$volume</CurrentVolume>"
            "SetMute" -> { mute = args["DesiredMute"] == "1" || args["DesiredMute"] == "true"; "" }
            "GetMute" -> "<CurrentMute>${if (mute) 1 else 0}</CurrentMute>"
            else -> return fault(exchange, 401)
        }
        val serviceType = exchange.requestHeaders.getFirst("SOAPACTION")!!.trim('"').substringBefore('#')
        reply(exchange, 200, envelope("<u:${action}Response xmlns:u=\"$serviceType\">$out</u:${action}Response>"))
    }

    private fun fault(exchange: HttpExchange, code: Int) = reply(exchange, 500, envelope("<s:Fault><faultcode>s:Client</faultcode>" +
            "<faultstring>UPnPError</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\">" +
            "<errorCode>$code</errorCode></UPnPError></detail></s:Fault>"))

    private fun envelope(body: String) = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
            "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>$body</s:Body></s:Envelope>"

    private fun reply(exchange: HttpExchange, status: Int, xml: String) {
        val bytes = xml.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/xml; charset=\"utf-8\"")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun time(millis: Long) = (millis / 1000).let { String.format(Locale.US, "%d:%02d:%02d", it / 3600, it / 60 % 60, it % 60) }

    private fun escape(text: String?) = text.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun unescape(text: String) = text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")
}

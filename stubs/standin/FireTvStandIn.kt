// Stand-in Fire TV for runs and tests: the DIAL wake of the remote service over HTTP on
// 127.0.0.1:8009 (/apps/FireTVRemote) and the remote API over HTTPS on 127.0.0.1:8080 — it shows
// a PIN on /v1/FireTV/pin/display, issues a client token on /v1/FireTV/pin/verify when that PIN is
// sent, and records each /v1/FireTV?action=… (and /v1/media?action=…) sent with that token,
// answering 403 to any other token.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLContext
import org.json.JSONObject

class FireTvStandIn(val wakePort: Int = 8009, val apiPort: Int = 8080) {
    /** How many times the remote service was woken. */
    @Volatile var wakes = 0
    /** The PIN the TV shows since the last pin/display ("" before any). */
    @Volatile var pin = ""
    /** The client token issued by the last good pin/verify ("" before any). */
    @Volatile var token = ""
    /** The friendly names sent with pin/display, one per request. */
    val pinDisplays = CopyOnWriteArrayList<String>()
    /** The PINs sent with pin/verify, right or wrong. */
    val pinsEntered = CopyOnWriteArrayList<String>()
    /** The actions accepted with the issued token, in order ("media:<action>" for /v1/media). */
    val actions = CopyOnWriteArrayList<String>()

    private val loopback = InetAddress.getByName("127.0.0.1")
    private lateinit var wakeServer: HttpServer
    private lateinit var apiServer: HttpsServer

    fun start(): FireTvStandIn {
        wakeServer = HttpServer.create(InetSocketAddress(loopback, wakePort), 5).apply {
            createContext("/apps/FireTVRemote") { exchange ->
                wakes++
                reply(exchange, 201, "")
            }
            start()
        }
        apiServer = HttpsServer.create(InetSocketAddress(loopback, apiPort), 5).apply {
            httpsConfigurator = HttpsConfigurator(selfSignedContext())
            createContext("/") { exchange -> handleApi(exchange) }
            start()
        }
        return this
    }

    fun stop() {
        wakeServer.stop(0)
        apiServer.stop(0)
    }

    /** The TV forgets its paired remotes: the issued token is no longer accepted. */
    fun forgetToken() {
        token = ""
    }

    private fun handleApi(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val path = exchange.requestURI.path
        val action = exchange.requestURI.query.orEmpty().split('&')
            .firstOrNull { it.startsWith("action=") }?.substringAfter('=')
        when {
            exchange.requestHeaders.getFirst("x-api-key").isNullOrEmpty() -> reply(exchange, 401, "")
            path == "/v1/FireTV/pin/display" -> {
                pinDisplays.add(JSONObject(body).optString("friendlyName"))
                pin = (1000..9999).random().toString()
                reply(exchange, 200, JSONObject().put("description", "OK").toString())
            }
            path == "/v1/FireTV/pin/verify" -> {
                pinsEntered.add(JSONObject(body).optString("pin"))
                if (pin.isNotEmpty() && pinsEntered.last() == pin) {
                    token = UUID.randomUUID().toString()
                    reply(exchange, 200, JSONObject().put("description", token).toString())
                } else {
                    reply(exchange, 400, JSONObject().put("description", "Invalid PIN").toString())
                }
            }
            action == null || (path != "/v1/FireTV" && path != "/v1/media") -> reply(exchange, 404, "")
            token.isEmpty() || exchange.requestHeaders.getFirst("x-client-token") != token -> reply(exchange, 403, "")
            else -> {
                actions.add(if (path == "/v1/media") "media:$action" else action)
                reply(exchange, 200, JSONObject().put("description", "OK").toString())
            }
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /** A TLS context with a fresh self-signed certificate, as a TV has. */
    private fun selfSignedContext(): SSLContext =
        SSLContext.getInstance("TLS").apply { init(selfSignedKeyManagers("Fire TV stand-in"), null, null) }
}

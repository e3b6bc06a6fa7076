// Stand-in for a Samsung TV, for runs and tests: a TLS websocket server on 127.0.0.1:8002 that
// answers the remote channel's connect with a token and records each key and text it receives,
// plus the legacy TCP remote port 55000, which records the bytes it receives.
package standin

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLContext
import org.json.JSONObject

class SamsungTvStandIn(
    /** The token the TV hands out on a connect. */
    val token: String = "standin-token-1",
    val port: Int = 8002,
    val legacyPort: Int = 55000,
) {
    /** The keys sent with SendRemoteKey, in order. */
    val keys = CopyOnWriteArrayList<String>()
    /** The texts sent with SendInputString, decoded. */
    val texts = CopyOnWriteArrayList<String>()
    /** The token query parameter of each connect ("" when none was sent). */
    val connectTokens = CopyOnWriteArrayList<String>()
    /** The client names of each connect, decoded from Base64. */
    val connectNames = CopyOnWriteArrayList<String>()
    /** What the legacy port received, one entry a read. */
    val legacyPayloads = CopyOnWriteArrayList<ByteArray>()

    /** When set, a connect without a token waits, as the TV's allow prompt does, until [allow]. */
    @Volatile var askToAllow = false
    private val allowed = java.util.concurrent.CountDownLatch(1)

    /** The owner chooses Allow on the TV. */
    fun allow() = allowed.countDown()

    private val loopback = InetAddress.getByName("127.0.0.1")
    private lateinit var server: ServerSocket
    private lateinit var legacyServer: ServerSocket

    fun start(): SamsungTvStandIn {
        server = selfSignedContext().serverSocketFactory.createServerSocket(port, 5, loopback)
        legacyServer = ServerSocket(legacyPort, 5, loopback)
        acceptLoop(server) { handleWebSocket(it) }
        acceptLoop(legacyServer) { socket ->
            val buffer = ByteArray(4096)
            while (true) {
                val count = socket.getInputStream().read(buffer)
                if (count < 0) break
                legacyPayloads.add(buffer.copyOf(count))
            }
        }
        return this
    }

    fun stop() {
        allow()
        server.close()
        legacyServer.close()
    }

    private fun acceptLoop(server: ServerSocket, handle: (Socket) -> Unit) {
        Thread {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                Thread { socket.use { try { handle(it) } catch (_: Exception) { } } }.start()
            }
        }.apply { isDaemon = true }.start()
    }

    private fun handleWebSocket(socket: Socket) {
        val input = socket.getInputStream()
        val output = socket.getOutputStream()
        val headers = readHeaders(input)
        val path = headers.first().split(" ")[1]
        val query = path.substringAfter('?', "").split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val key = headers.first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(':').trim()
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        output.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
        connectTokens.add(query["token"] ?: "")
        connectNames.add(String(Base64.getDecoder().decode(query["name"] ?: "")))
        if (askToAllow && query["token"].isNullOrEmpty()) allowed.await()
        val connect = JSONObject().put("event", "ms.channel.connect")
            .put("data", JSONObject().put("id", "standin").put("token", token))
        writeText(output, connect.toString())
        while (true) {
            val (opcode, payload) = readFrame(input) ?: break
            if (opcode == 8) break
            if (opcode != 1) continue
            val params = JSONObject(String(payload)).optJSONObject("params") ?: continue
            when (params.optString("TypeOfRemote")) {
                "SendRemoteKey" -> keys.add(params.getString("DataOfCmd"))
                "SendInputString" -> texts.add(String(Base64.getMimeDecoder().decode(params.getString("Cmd"))))
            }
        }
    }

    private fun readHeaders(input: InputStream): List<String> {
        val bytes = ByteArrayOutputStream()
        while (!bytes.toString().endsWith("\r\n\r\n")) {
            val b = input.read()
            if (b < 0) break
            bytes.write(b)
        }
        return bytes.toString().split("\r\n").filter { it.isNotEmpty() }
    }

    /** One client frame (always masked): its opcode and unmasked payload, or null at the end. */
    private fun readFrame(input: InputStream): Pair<Int, ByteArray>? {
        val first = input.read()
        if (first < 0) return null
        val second = input.read()
        var length = (second and 0x7f).toLong()
        if (length == 126L) length = readNumber(input, 2)
        else if (length == 127L) length = readNumber(input, 8)
        val mask = if (second and 0x80 != 0) readBytes(input, 4) else null
        val payload = readBytes(input, length.toInt())
        if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
        return (first and 0x0f) to payload
    }

    private fun readNumber(input: InputStream, count: Int): Long =
        readBytes(input, count).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xff) }

    private fun readBytes(input: InputStream, count: Int): ByteArray {
        val bytes = ByteArray(count)
        var read = 0
        while (read < count) {
            val n = input.read(bytes, read, count - read)
            if (n < 0) throw java.io.EOFException()
            read += n
        }
        return bytes
    }

    private fun writeText(output: OutputStream, text: String) {
        val payload = text.toByteArray()
        val header = ByteArrayOutputStream()
        header.write(0x81)
        when {
            payload.size < 126 -> header.write(payload.size)
            payload.size < 65536 -> { header.write(126); header.write(payload.size shr 8); header.write(payload.size and 0xff) }
            else -> { header.write(127); for (shift in 56 downTo 0 step 8) header.write(((payload.size.toLong() shr shift) and 0xff).toInt()) }
        }
        output.write(header.toByteArray())
        output.write(payload)
        output.flush()
    }

    /** A TLS context with a fresh self-signed certificate, as a TV has. */
    private fun selfSignedContext(): SSLContext =
        SSLContext.getInstance("TLS").apply { init(selfSignedKeyManagers("Samsung TV stand-in"), null, null) }
}

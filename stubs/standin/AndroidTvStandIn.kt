// Stand-in Android TV for runs and tests: two TLS servers on 127.0.0.1, the pairing port (6467) and
// the remote port (6466). Pairing: request, options and configuration are acknowledged, then the TV
// "shows" a PIN (kept in [pin]) made from both certificates' keys and a random nonce, and accepts
// the phone's secret only if it matches; the phone's certificate is then trusted on the remote
// port. Remote: length-prefixed protobuf messages; each key press and typed text is recorded, and the
// TV can focus a text field, which asks the phone for its keyboard.
package standin

import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidTvStandIn(val port: Int = 6466, val pairingPort: Int = port + 1) {
    /** The PIN the TV shows during pairing (null until the phone configured the pairing). */
    @Volatile
    var pin: String? = null
    /** The outcome of each secret the phone sent: true when it matched the PIN. */
    val pairingResults = CopyOnWriteArrayList<Boolean>()
    /** The key codes pressed on the remote port (one entry per press). */
    val keys = CopyOnWriteArrayList<Int>()
    /** The characters typed into the TV's text field, and the app links opened. */
    val texts = CopyOnWriteArrayList<String>()

    private val paired = CopyOnWriteArrayList<X509Certificate>()
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private lateinit var remoteServer: ServerSocket
    private lateinit var pairingServer: ServerSocket
    private val sockets = CopyOnWriteArrayList<Socket>()
    @Volatile
    private var remoteOutput: OutputStream? = null

    fun start(): AndroidTvStandIn {
        val loopback = InetAddress.getByName("127.0.0.1")
        // Any phone may pair; only a paired phone passes the remote port's handshake.
        pairingServer = context(trustAll = true).serverSocketFactory.createServerSocket(pairingPort, 5, loopback)
        (pairingServer as SSLServerSocket).needClientAuth = true
        remoteServer = context(trustAll = false).serverSocketFactory.createServerSocket(port, 5, loopback)
        (remoteServer as SSLServerSocket).needClientAuth = true
        acceptLoop(pairingServer) { pair(it as SSLSocket) }
        acceptLoop(remoteServer) { remote(it) }
        return this
    }

    fun stop() {
        runCatching { remoteServer.close() }
        runCatching { pairingServer.close() }
        sockets.forEach { runCatching { it.close() } }
    }

    private fun acceptLoop(server: ServerSocket, handle: (Socket) -> Unit) {
        Thread {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                sockets.add(socket)
                Thread { runCatching { handle(socket) }; runCatching { socket.close() } }.start()
            }
        }.start()
    }

    private fun pair(socket: SSLSocket) {
        socket.startHandshake()
        val client = socket.session.peerCertificates[0] as X509Certificate
        val input = socket.inputStream
        val output = socket.outputStream
        read(input)[10] ?: return
        write(output, 200, 11, ByteString.EMPTY)
        val options = read(input)[20] ?: return
        write(output, 200, 20, options)
        read(input)[30] ?: return
        write(output, 200, 31, ByteString.EMPTY)
        val nonce = ByteArray(2).also { SecureRandom().nextBytes(it) }
        val expected = hash(client.publicKey as RSAPublicKey, keyPair.public as RSAPublicKey, nonce)
        pin = (byteArrayOf(expected[0]) + nonce).joinToString("") { "%02X".format(it) }
        val secretMessage = read(input)[40] ?: return
        val secret = CodedInputStream.newInstance(secretMessage.toByteArray()).let { coded ->
            var value = ByteString.EMPTY
            while (true) {
                val tag = coded.readTag()
                if (tag == 0) break
                if (tag ushr 3 == 1) value = coded.readBytes() else coded.skipField(tag)
            }
            value
        }
        val matched = secret == ByteString.copyFrom(expected)
        pairingResults.add(matched)
        if (matched) {
            paired.add(client)
            write(output, 200, 41, ByteString.EMPTY)
        } else {
            write(output, 400, 0, null)
        }
    }

    private fun remote(socket: Socket) {
        (socket as SSLSocket).startHandshake()
        val input = socket.inputStream
        remoteOutput = socket.outputStream
        while (true) {
            val message = readMessage(input) ?: break
            message[5]?.let { fields(it) }?.let { keyInject ->
                // A press is sent as a down (direction 1) and an up (2); the down is recorded.
                if (keyInject[2]?.let { varint(it) } == 1) keys.add(varint(keyInject[1]!!))
            }
            message[7]?.let { fields(it) }?.get(3)?.let { fields(it) }?.get(2)?.let { fields(it) }?.get(3)
                ?.let { texts.add(it.toStringUtf8()) }
            message[12]?.let { fields(it) }?.get(1)?.let { texts.add(it.toStringUtf8()) }
        }
    }

    /**
     * A text field holding [text] takes focus on the TV: it tells the connected phone the focused app
     * and field (message 6) and asks for its keyboard (message 8), each with the field's text and cursor.
     */
    fun focusTextField(text: String) {
        val status = encode { writeInt32(1, 1); writeString(2, text); writeInt32(3, text.length); writeInt32(4, text.length) }
        val message = encode {
            writeBytes(6, encode { writeBytes(1, encode { writeInt32(1, 1) }); writeBytes(2, status) })
            writeBytes(8, encode { writeBytes(1, status) })
        }
        writeMessage(remoteOutput!!, message)
    }

    private fun encode(fields: CodedOutputStream.() -> Unit): ByteString {
        val bytes = ByteArrayOutputStream()
        CodedOutputStream.newInstance(bytes).apply { fields(); flush() }
        return ByteString.copyFrom(bytes.toByteArray())
    }

    /** Reads one length-prefixed message: its fields by number (varints as their bytes). */
    private fun readMessage(input: InputStream): Map<Int, ByteString>? {
        val first = input.read()
        if (first < 0) return null
        val bytes = ByteArray(CodedInputStream.readRawVarint32(first, input))
        var read = 0
        while (read < bytes.size) {
            val count = input.read(bytes, read, bytes.size - read)
            if (count < 0) return null
            read += count
        }
        return fields(ByteString.copyFrom(bytes))
    }

    private fun fields(message: ByteString): Map<Int, ByteString> {
        val coded = CodedInputStream.newInstance(message.toByteArray())
        val result = HashMap<Int, ByteString>()
        while (true) {
            val tag = coded.readTag()
            if (tag == 0) break
            result[tag ushr 3] = when (tag and 7) {
                0 -> ByteString.copyFrom(BigInteger.valueOf(coded.readInt64()).toByteArray())
                2 -> coded.readBytes()
                else -> { coded.skipField(tag); ByteString.EMPTY }
            }
        }
        return result
    }

    private fun varint(value: ByteString) = BigInteger(value.toByteArray()).toInt()

    private fun read(input: InputStream): Map<Int, ByteString> = readMessage(input) ?: emptyMap()

    /** Writes a pairing envelope: version 2, the status, and the message in the field of its type. */
    private fun write(output: OutputStream, status: Int, field: Int, message: ByteString?) =
        writeMessage(output, encode { writeInt32(1, 2); writeInt32(2, status); if (message != null) writeBytes(field, message) })

    /** Writes one length-prefixed message, as [readMessage] reads it. */
    private fun writeMessage(output: OutputStream, message: ByteString) {
        CodedOutputStream.newInstance(output).apply { writeUInt32NoTag(message.size()); writeRawBytes(message); flush() }
        output.flush()
    }

    private fun hash(client: RSAPublicKey, server: RSAPublicKey, nonce: ByteArray): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        for (value in listOf(client.modulus, client.publicExponent, server.modulus, server.publicExponent)) {
            digest.update(value.abs().toByteArray().dropWhile { it == 0.toByte() }.toByteArray())
        }
        digest.update(nonce)
        return digest.digest()
    }

    private fun context(trustAll: Boolean): SSLContext {
        val keyManagers = selfSignedKeyManagers("Android TV stand-in", keyPair)
        val trust = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String?) {
                if (!trustAll && paired.none { it == chain[0] }) {
                    throw java.security.cert.CertificateException("Phone not paired")
                }
            }
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        return SSLContext.getInstance("TLS").apply { init(keyManagers, arrayOf(trust), null) }
    }
}

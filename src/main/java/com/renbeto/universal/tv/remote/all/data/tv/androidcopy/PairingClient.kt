package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import android.os.Build
import app.keystore.KeyStoreManager
import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.polo.wire.protobuf.`PoloProto$Configuration`
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.polo.wire.protobuf.`PoloProto$Options`
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.polo.wire.protobuf.`PoloProto$PairingRequest`
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.polo.wire.protobuf.`PoloProto$Secret`
import logging.AppLogger
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

/**
 * Pairs the phone with a TV on the pairing port (the remote port + 1) over TLS with the phone's
 * identity from [credentials]. The exchange: pairing request, options, configuration; the TV then
 * shows a 6-digit hex PIN, the user types it and [PairingThread.secret] is set; the secret sent
 * back is the SHA-256 of both public keys and the PIN's last 4 digits, whose first byte must be
 * the PIN's first 2 digits. On success the TV's certificate joins the trusted ones in the keystore,
 * so the next TLS connection to the remote port succeeds.
 */
class PairingClient(
    val host: InetAddress?,
    val port: Int,
    val credentials: KeyStoreManager?,
    val listener: PairingClientListener,
    val serviceName: String
) {
    enum class PairingResult { SUCCEEDED, FAILED }

    interface PairingClientListener {
        fun onPairingResult(pairingResult: PairingResult?, str: String?)
        fun onPairingAborted()
    }

    var thread: PairingThread? = null

    @Volatile
    var cancelled = false

    @Volatile
    var socket: SSLSocket? = null

    /**
     * Stops the pairing: the thread waiting for the PIN wakes up, the socket closes and the
     * listener hears onPairingAborted.
     */
    fun cancel() {
        cancelled = true
        thread?.let { synchronized(it) { (it as Object).notify() } }
        try {
            socket?.close()
        } catch (_: Exception) {
        }
    }

    inner class PairingThread : Thread("ATVRemote.Pairing") {
        /** The PIN the user typed, set once by TcpDeviceImpl.connectWithSecret. */
        var secret: String? = null

        override fun run() {
            try {
                val result = pair()
                if (cancelled) listener.onPairingAborted() else listener.onPairingResult(result.first, result.second)
            } catch (e: Exception) {
                AppLogger.error(e, "Pairing failed")
                if (cancelled) listener.onPairingAborted() else listener.onPairingResult(PairingResult.FAILED, e.message)
            } finally {
                try {
                    socket?.close()
                } catch (_: Exception) {
                }
            }
        }

        private fun pair(): Pair<PairingResult, String?> {
            val store = credentials ?: return PairingResult.FAILED to "No identity"
            var serverCertificate: X509Certificate? = null
            // The TV's certificate is not trusted yet: it is taken as shown and proven by the PIN.
            val trustManager = object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
                override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                    serverCertificate = chain?.firstOrNull()
                }
                override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
            }
            val context = SSLContext.getInstance("TLS")
            context.init(store.keyManagers, arrayOf(trustManager), SecureRandom())
            val sslSocket = context.socketFactory.createSocket(host, port) as SSLSocket
            socket = sslSocket
            sslSocket.useClientMode = true
            sslSocket.startHandshake()
            val input = sslSocket.inputStream
            val output = sslSocket.outputStream

            send(output, FIELD_PAIRING_REQUEST, `PoloProto$PairingRequest`.newBuilder().build().apply {
                setServiceName(serviceName)
                setClientName(Build.MODEL)
            })
            receive(input, FIELD_PAIRING_REQUEST_ACK) ?: return PairingResult.FAILED to "Pairing request refused"

            val encoding = `PoloProto$Options`.Encoding.newBuilder().build().apply {
                setType(ENCODING_HEXADECIMAL)
                setSymbolLength(6)
            }
            send(output, FIELD_OPTIONS, `PoloProto$Options`.newBuilder().build().apply {
                addInputEncodings(encoding)
                setPreferredRole(`PoloProto$Options`.ROLE_TYPE_INPUT)
            })
            receive(input, FIELD_OPTIONS) ?: return PairingResult.FAILED to "Options refused"
            send(output, FIELD_CONFIGURATION, `PoloProto$Configuration`.newBuilder().build().apply {
                setEncoding(encoding)
                setClientRole(`PoloProto$Options`.ROLE_TYPE_INPUT)
            })
            receive(input, FIELD_CONFIGURATION_ACK) ?: return PairingResult.FAILED to "Configuration refused"

            // The TV shows the PIN now; wait until it is typed or the pairing is cancelled.
            val pin = synchronized(this) {
                while (secret == null && !cancelled) (this as Object).wait()
                secret
            } ?: return PairingResult.FAILED to "Cancelled"
            val clientKey = (store.keyStore!!.getCertificate(androiddevices.IdentityStore.IDENTITY_ALIAS).publicKey as RSAPublicKey)
            val serverKey = serverCertificate?.publicKey as? RSAPublicKey ?: return PairingResult.FAILED to "No TV certificate"
            val digits = pin.trim()
            if (digits.length != 6 || !digits.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) {
                return PairingResult.FAILED to "Wrong PIN"
            }
            val hash = pairingHash(clientKey, serverKey, hexBytes(digits.substring(2)))
            if (hash[0] != hexBytes(digits.substring(0, 2))[0]) {
                return PairingResult.FAILED to "Wrong PIN"
            }
            send(output, FIELD_SECRET, `PoloProto$Secret`.newBuilder().build().apply {
                setSecret(ByteString.copyFrom(hash))
            })
            receive(input, FIELD_SECRET_ACK) ?: return PairingResult.FAILED to "Wrong PIN"
            store.addCertificate(serverCertificate!!)
            return PairingResult.SUCCEEDED to null
        }
    }

    /**
     * Writes one pairing message: a length-prefixed envelope holding the protocol version, the
     * status (200 = OK) and the message in the field of its type.
     */
    private fun send(output: OutputStream, field: Int, message: MessageLite) {
        val envelope = ByteArrayOutputStream()
        val coded = CodedOutputStream.newInstance(envelope)
        coded.writeInt32(1, PROTOCOL_VERSION)
        coded.writeInt32(2, STATUS_OK)
        coded.writeBytes(field, message.toByteString())
        coded.flush()
        val framed = CodedOutputStream.newInstance(output)
        framed.writeUInt32NoTag(envelope.size())
        framed.writeRawBytes(envelope.toByteArray())
        framed.flush()
        output.flush()
    }

    /**
     * Reads one envelope; gives its message bytes when the TV answered OK with a message of the
     * expected type, else null.
     */
    private fun receive(input: InputStream, field: Int): ByteString? {
        val first = input.read()
        if (first < 0) return null
        val size = CodedInputStream.readRawVarint32(first, input)
        val bytes = ByteArray(size)
        var read = 0
        while (read < size) {
            val count = input.read(bytes, read, size - read)
            if (count < 0) return null
            read += count
        }
        val coded = CodedInputStream.newInstance(bytes)
        var status = 0
        var payload: ByteString? = null
        while (true) {
            val tag = coded.readTag()
            if (tag == 0) break
            when (tag ushr 3) {
                2 -> status = coded.readInt32()
                field -> payload = coded.readBytes()
                else -> coded.skipField(tag)
            }
        }
        return if (status == STATUS_OK) payload ?: ByteString.EMPTY else null
    }

    companion object {
        const val PROTOCOL_VERSION = 2
        const val STATUS_OK = 200
        const val FIELD_PAIRING_REQUEST = 10
        const val FIELD_PAIRING_REQUEST_ACK = 11
        const val FIELD_OPTIONS = 20
        const val FIELD_CONFIGURATION = 30
        const val FIELD_CONFIGURATION_ACK = 31
        const val FIELD_SECRET = 40
        const val FIELD_SECRET_ACK = 41
        const val ENCODING_HEXADECIMAL = 3

        /** SHA-256 over the phone's modulus and exponent, the TV's, then the PIN's nonce. */
        fun pairingHash(client: RSAPublicKey, server: RSAPublicKey, nonce: ByteArray): ByteArray {
            val digest = MessageDigest.getInstance("SHA-256")
            for (value in listOf(client.modulus, client.publicExponent, server.modulus, server.publicExponent)) {
                digest.update(value.abs().toByteArray().dropWhile { it == 0.toByte() }.toByteArray())
            }
            digest.update(nonce)
            return digest.digest()
        }

        private fun hexBytes(hex: String): ByteArray =
            ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}

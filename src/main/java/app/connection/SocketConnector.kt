package app.connection

import android.util.Base64
import app.device.DeviceTransport
import app.device.SocketConnection
import java.io.IOException
import java.io.StringWriter
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets
import javax.inject.Singleton

/**
 * Opens the socket connection to a TV on port 55000 and hands the established connection
 * to a [PayloadConnector].
 */
@Singleton
internal class SocketConnector {
    var socket: DeviceTransport? = null
    var transport: SocketConnection? = null
    var host: String? = null

    /**
     * Closes any previous connection, then connects to the given host. [onConnected] is called after the
     * pairing payload was sent, [onFailed] when no connection could be established.
     */
    fun connect(host: String?, onFailed: (() -> Unit)?, onConnected: () -> Unit) {
        if (socket != null && socket!!.channel != null) {
            // Close the previous connection before opening a new one
            socket!!.close()
            if (transport != null && transport!!.isConnected()) {
                if (transport != null) {
                    val connection = this.transport as SocketConnection
                    connection.disconnect()
                    connection.setListener(null)
                }
                transport = null
            }
            socket = null
        }

        this.host = host
        val socketConnection = DeviceTransport()
        this.socket = socketConnection
        val capFoundDispatcher = PayloadConnector(this, onConnected, onFailed)

        val polledIPAddress = InetSocketAddress.createUnresolved(host, 55000)
        if (!polledIPAddress.isUnresolved) {
            socketConnection.connect(polledIPAddress, capFoundDispatcher)
        } else {
            // The host name is resolved off the caller's thread, then the connection is opened
            val hostname = polledIPAddress.hostName
            DeviceTransport.executor.execute {
                socketConnection.connect(InetSocketAddress(hostname, polledIPAddress.port), capFoundDispatcher)
            }
        }
    }

    companion object {
        @JvmField
        val instance: SocketConnector = SocketConnector()

        /**
         * Writes the Base64 (no wrap) encoding of the UTF-8 bytes of [text] as length-prefixed content.
         */
        @JvmStatic
        fun writeBase64(writer: StringWriter, text: String?) {
            val encodedText =
                Base64.encodeToString(text!!.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
            writeLengthPrefixed(writer, encodedText)
        }

        /**
         * Writes the string's length, a zero separator and then the string itself. Null strings are skipped;
         * I/O errors are printed.
         */
        @JvmStatic
        fun writeLengthPrefixed(writer: StringWriter, text: String?) {
            if (text != null) {
                try {
                    writer.write(text.length)
                    writer.write(0)
                    writer.write(text)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}

package app.device

import app.connection.PayloadConnector
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Opens a TCP connection to a TV and hands it, or null when it can't be opened, to the
 * [PayloadConnector].
 */
class DeviceTransport {
    /** The socket of the connection, while one is open. */
    var channel: Socket? = null

    internal fun connect(address: InetSocketAddress, connector: PayloadConnector) {
        val socket = Socket()
        try {
            socket.connect(address, 10000)
        } catch (e: IOException) {
            connector.send(null)
            return
        }
        channel = socket
        connector.send(SocketConnection(socket))
    }

    fun close() {
        try {
            channel?.close()
        } catch (_: IOException) {
        }
        channel = null
    }

    companion object {
        @JvmField
        val executor: ExecutorService = Executors.newCachedThreadPool()
    }
}

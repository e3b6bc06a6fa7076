/*
 * Wraps one connected Socket with a reader thread and a writer thread. Creating the object starts
 * the reader, which passes each chunk to the current listener until the stream ends or fails, then
 * closes the socket. send queues writes for the writer. A failed write also closes the socket, and
 * that ends the reader's blocked read.
 */
package app.device

import java.io.IOException
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * An open TCP connection to a TV. Messages are written as they are given; [listener] is told of
 * each chunk the TV sends back while it is set.
 */
class SocketConnection(private val socket: Socket) {
    private var listener: ((ByteArray) -> Unit)? = null
    /**
     * There is at most one worker and the queue is unbounded, so messages are written in send
     * order. An idle worker exits after 60 seconds, and the next send starts a new one.
     */
    private val writer = ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())

    init {
        Thread {
            val buffer = ByteArray(1024)
            try {
                val input = socket.getInputStream()
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    // copyOf(count) gives the listener only the bytes just read, in a new array,
                    // because buffer is reused by the next read.
                    listener?.invoke(buffer.copyOf(count))
                }
            } catch (_: IOException) {
            } finally {
                disconnect()
            }
        }.start()
    }

    /**
     * Socket.isConnected stays true after close, so the isClosed check is what reports a closed
     * connection.
     */
    fun isConnected(): Boolean = socket.isConnected && !socket.isClosed

    fun setListener(listener: ((ByteArray) -> Unit)?) {
        this.listener = listener
    }

    fun send(message: DeviceMessage) {
        writer.execute {
            try {
                socket.getOutputStream().write(message.bytes)
                socket.getOutputStream().flush()
            } catch (_: IOException) {
                disconnect()
            }
        }
    }

    fun disconnect() {
        try {
            socket.close()
        } catch (_: IOException) {
        }
    }
}

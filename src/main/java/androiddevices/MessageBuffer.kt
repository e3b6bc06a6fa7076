/*
 * Builds outgoing messages in one shared ByteBuffer guarded by one shared ReentrantLock.
 * MessageWriter appends strings as a marker byte plus a length-prefixed UTF-8 body. flush writes
 * the body length at offset 2, copies the filled bytes out and releases the lock. The calling
 * thread must therefore already hold the lock and have reserved four header bytes.
 */
package androiddevices

import java.nio.ByteBuffer
import java.util.concurrent.locks.ReentrantLock

class MessageBuffer {
    var timestamp: Long = 0

    class MessageWriter {
        fun flush(): ByteArray {
            val buffer: ByteBuffer = MessageBuffer.buffer
            // ByteBuffer is big-endian by default; with position 14, the value 10 goes into bytes
            // 2 and 3.
            buffer.putShort(2, (buffer.position() - 4).toShort())

            val byteArray = ByteArray(buffer.position())
            System.arraycopy(
                buffer.array(),
                buffer.arrayOffset(),
                byteArray,
                0,
                buffer.position()
            )
            // Throws IllegalMonitorStateException if the calling thread does not hold the lock.
            MessageBuffer.lock.unlock()

            return byteArray
        }

        fun writeString(charSequence: CharSequence?) {
            if (charSequence == null) {
                // A null string becomes the single byte 1, which readString turns back into null.
                MessageBuffer.buffer.put(1.toByte())
                return
            }

            val toByteArray = charSequence.toString().toByteArray(Charsets.UTF_8)

            val buffer: ByteBuffer = MessageBuffer.buffer
            buffer.put(0.toByte())
            buffer.putInt(toByteArray.size)
            buffer.put(toByteArray)

        }
    }

    companion object {
        /**
         * Each header is four bytes whose last two are zero, leaving room for flush to write the
         * length.
         */
        val helloHeader = byteArrayOf(1, 21, 0, 0)
        val pairingHeader = byteArrayOf(1, 11, 0, 0)
        val keepAliveHeader = byteArrayOf(1, 12, 0, 0)
        /**
         * 65,539 bytes in total; writing past that throws BufferOverflowException.
         */
        val buffer: ByteBuffer = ByteBuffer.allocate(5 + 65534)
        val lock = ReentrantLock()
    }
}

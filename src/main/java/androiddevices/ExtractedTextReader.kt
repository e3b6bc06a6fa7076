/*
 * Decodes values from a ByteBuffer in the layout MessageWriter produces. A marker byte of 0 means
 * a string follows as a 4-byte length and then UTF-8 bytes. Every read advances the buffer
 * position, so reads must follow the written order.
 */
package androiddevices

import android.view.inputmethod.ExtractedText
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

abstract class ExtractedTextReader {
    companion object ExtractedTextParser {
        fun readString(byteBuffer: ByteBuffer): String? {
            // Any nonzero marker (the writer uses 1 for null) yields null after consuming just
            // that byte.
            if (byteBuffer.get().toInt() != 0) {
                return null
            }

            val intSize = byteBuffer.int
            // For example, a length of 10 with only 6 bytes remaining throws before anything is
            // allocated.
            if (intSize < 0 || intSize > byteBuffer.remaining()) {
                throw BufferUnderflowException()
            }

            val byteArray = ByteArray(intSize)
            byteBuffer[byteArray, 0, intSize]

            return byteArray.toString(Charsets.UTF_8)
        }

        fun readNullableString(byteBuffer: ByteBuffer): String? {
            return readString(byteBuffer)?.toString()
        }

        fun readExtractedText(byteBuffer: ByteBuffer): ExtractedText {
            // Skips one leading byte without inspecting it, then reads the text and six ints in a
            // fixed order.
            byteBuffer.get()

            return ExtractedText().apply {
                this.text = readString(byteBuffer)
                this.startOffset = byteBuffer.int
                this.partialStartOffset = byteBuffer.int
                this.partialEndOffset = byteBuffer.int
                this.selectionStart = byteBuffer.int
                this.selectionEnd = byteBuffer.int
                this.flags = byteBuffer.int
            }
        }
    }
}

/*
 * Decodes framed binary messages from a remote peer and turns each one into a callback on the IME
 * event bridge, a pending-request reply, an asset-transfer step or a ping reply. Every message
 * starts with a 4-byte header: a version byte that must be 1, an opcode from 0 to 36, and an
 * unsigned 16-bit body length. parse checks the header and dispatches on the opcode. Most
 * UI-facing events are posted to the client's handler rather than run inline. Asset transfer spans
 * three opcodes that share the client's assetHandler.assets map: 32 registers an asset, 34 appends
 * parts to it, and 33 completes it.
 */
package androiddevices

import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.AssetHandler
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import logging.AppLogger
import java.io.ByteArrayOutputStream
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

/**
 * Keeps the bridge only as its ImeCallback type, so parse casts it back. The cast always holds
 * because the constructor accepts nothing but an ImeEventBridge.
 */
class ClientPacketParser(callback: TcpRemoteClient.ImeEventBridge) :
    ExtractedTextReader() {
    val callback: ImeCallback

    /**
     * Returns -1 for a null or rejected message, -3 when the bytes are too few, -4 for opcodes
     * that have no handler here, and otherwise the declared body length. Exceptions from short
     * reads inside a body are not caught, except in opcode 36, so they propagate to the caller.
     */
    fun parse(message: ByteArray?): Int {
        AppLogger.tag(TAG)
        AppLogger.d("parse")
        val callback = this.callback as TcpRemoteClient.ImeEventBridge
        val result: Int
        if (message == null) {
            return -1
        }
        // Fewer than four bytes cannot hold even the header, so -3 is returned before the buffer
        // is wrapped.
        if (message.size < 4) {
            return -3
        }
        val buffer = ByteBuffer.wrap(message)
        val packetVersion = buffer.get()
        val opcode = buffer.get().toInt()
        // Masking with 0xffff keeps the length unsigned, so bytes FF FF give 65535 rather than -1.
        val packetLength = buffer.getShort().toInt() and 0xffff
        // On a version mismatch the rejected version byte is still handed to the bridge on the
        // handler thread before -1 is returned.
        if (packetVersion.toInt() != 1) {
            // Unsupported packet version
            callback.client.handler.post(callback.ImeByteTask(packetVersion))
            return -1
        }
        // This range check also keeps the opcode a valid index for the ShortLookup lookup below.
        if (opcode < 0 || opcode > 36) {
            return -1
        }
        // The body must have fully arrived. For example, a declared length of 10 with only 6 bytes
        // after the header gives -3.
        if (buffer.remaining() < packetLength) {
            return -3
        }
        // A body shorter than ShortLookup[opcode] yields -3 instead of being decoded. For example,
        // header bytes 01 14 00 00 (version 1, opcode 20, length 0) reach the ping branch only if
        // ShortLookup[20] is 0.
        if (packetLength >= ShortLookup[opcode]) {
            when (opcode) {
                1 -> return -4
                2 -> return -4
                3 -> return -4
                4 -> return -4

                5 -> {
                    // A header-only message starts input with no editor info and no extracted
                    // text.
                    if (message.size == 4) {
                        callback.startInput(
                            null,
                            false,
                            null,
                            false
                        )
                    } else {
                        val editorInfo = EditorInfo()
                        editorInfo.inputType = buffer.getInt()
                        editorInfo.imeOptions = buffer.getInt()
                        editorInfo.privateImeOptions = ExtractedTextParser.readNullableString(buffer)
                        editorInfo.actionLabel = ExtractedTextParser.readString(buffer)
                        editorInfo.actionId = buffer.getInt()
                        editorInfo.initialSelStart = buffer.getInt()
                        editorInfo.initialSelEnd = buffer.getInt()
                        editorInfo.initialCapsMode = buffer.getInt()
                        editorInfo.hintText = ExtractedTextParser.readString(buffer)
                        editorInfo.label = ExtractedTextParser.readString(buffer)
                        editorInfo.packageName = ExtractedTextParser.readNullableString(buffer)
                        editorInfo.fieldId = buffer.getInt()
                        editorInfo.fieldName = ExtractedTextParser.readNullableString(buffer)
                        // The fields above must be read in exactly this order, since each read
                        // advances the shared buffer position.
                        val restartInput = buffer.get().toInt() == 1
                        var initialExtractedText: ExtractedText? = null
                        val hasExtractedText: Boolean
                        // Trailing-data checks compare against the whole array, not packetLength,
                        // because the buffer wraps the entire message. If no byte is left,
                        // hasExtractedText is false; a marker of 127 reads the text; any other
                        // marker sets the flag with null text.
                        if (message.size <= buffer.position()) {
                            hasExtractedText = false
                        } else if (buffer.get().toInt() == 127) {
                            initialExtractedText = ExtractedTextParser.readExtractedText(buffer)
                            hasExtractedText = true
                        } else {
                            hasExtractedText = true
                        }
                        callback.startInput(
                            editorInfo,
                            restartInput,
                            initialExtractedText,
                            hasExtractedText
                        )
                    }
                }

                6 -> {
                    callback.client.handler.post(callback.ImeDismissTask())
                }

                7 -> {
                    // A header-only edit action is posted with revision 0 and no text or build
                    // info.
                    if (message.size == 4) {
                        callback.client.handler.post(
                            callback.ImeEditActionTask(
                                0,
                                null,
                                null
                            )
                        )
                    } else {
                        val revision = buffer.getInt()
                        val inputText = ExtractedTextParser.readNullableString(buffer)
                        var info: BuildInfo? = null
                        // The build-info block is optional and is read only when bytes remain
                        // after the input text.
                        if (message.size > buffer.position()) {
                            val buildInfo = BuildInfo()
                            buildInfo.fingerprint = ExtractedTextParser.readNullableString(buffer)
                            buildInfo.buildId = ExtractedTextParser.readNullableString(buffer)
                            buildInfo.manufacturer = ExtractedTextParser.readNullableString(buffer)
                            buildInfo.model = ExtractedTextParser.readNullableString(buffer)
                            buildInfo.sdkVersion = buffer.getInt()
                            info = buildInfo
                        }
                        callback.client.handler.post(
                            callback.ImeEditActionTask(
                                revision,
                                inputText,
                                info
                            )
                        )
                    }
                }

                8 -> {
                    val id2 = buffer.getInt()
                    callback.client.handler.post(callback.ImeSelectionTask(id2))
                }

                9 -> {
                    val flags = buffer.get()
                    callback.client.handler.post(callback.ImeKeyTask(flags))
                }

                10 -> {
                    val state = buffer.get()
                    callback.client.handler.post(callback.ImeResetTask(state))
                }

                11 -> {
                    callback.client.handler.post(callback.ImeCloseTask())
                }

                12 -> {
                    callback.client.handler.post(callback.ImeRefreshTask())
                }

                13, 14, 15, 16 -> return -4
                17 -> {
                    val completionInfoCount = buffer.getInt()
                    // Each entry needs at least 14 bytes (an 8-byte id, a 4-byte position and two
                    // marker bytes), so a count above remaining/14 cannot fit and is rejected
                    // before the array is allocated.
                    if (completionInfoCount < 0 || completionInfoCount > buffer.remaining() / 14) {
                        return -1
                    }
                    callback.client.handler.post(
                        callback.ImeCompletionsTask(
                            Array<CompletionInfo>(completionInfoCount) {
                                val completionId = buffer.getLong()
                                val position = buffer.getInt()
                                var idString: String? = null
                                // A marker byte of 0 means a string follows as a 4-byte length and
                                // UTF-8 bytes; any other marker leaves it null. The same encoding
                                // recurs in the branches below.
                                if (buffer.get().toInt() == 0) {
                                    val id = buffer.getInt()
                                    idString = String(
                                        readBytes(buffer, id),
                                        Charsets.UTF_8
                                    )
                                }
                                var labelString: String? = null
                                if (buffer.get().toInt() == 0) {
                                    val label = buffer.getInt()
                                    labelString = String(
                                        readBytes(buffer, label),
                                        Charsets.UTF_8
                                    )
                                }
                                CompletionInfo(completionId, position, idString, labelString)
                            }
                        )
                    )
                }

                18, 19 -> return -4
                20 -> {
                    val client = callback.client
                    // Any ping resets the miss counter. The hello header is sent back only while
                    // replies are not suppressed.
                    client.pingMissCount = 0
                    if (!ClientListenerService.suppressPingReply) {
                        client.sendPacket(MessageBuffer.helloHeader)
                    }
                }

                21 -> return -4
                22 -> {
                    // In opcodes 22 to 26 the leading long identifies a pending request, and the
                    // decoded value is passed to pendingRequests.onValue under that id.
                    val opcodeV22 = buffer.getLong()
                    var packetVersionV22: String? = null
                    if (buffer.get().toInt() == 0) {
                        val version = buffer.getInt()
                        packetVersionV22 = String(
                            readBytes(buffer, version),
                            Charsets.UTF_8
                        )
                    }
                    callback.client.pendingRequests.onValue(opcodeV22, packetVersionV22)
                }

                23 -> {
                    val opcodeV23 = buffer.getLong()
                    var packetVersionV23: String? = null
                    if (buffer.get().toInt() == 0) {
                        val value = buffer.getInt()
                        packetVersionV23 = String(
                            readBytes(buffer, value),
                            Charsets.UTF_8
                        )
                    }
                    callback.client.pendingRequests.onValue(opcodeV23, packetVersionV23)
                }

                24 -> {
                    val opcodeV24 = buffer.getLong()
                    val value = buffer.getInt()
                    callback.client.pendingRequests.onValue(opcodeV24, value)
                }

                25 -> {
                    val opcodeV25 = buffer.getLong()
                    val extractedText = ExtractedTextParser.readExtractedText(buffer)
                    callback.client.pendingRequests.onValue(opcodeV25, extractedText)
                }

                26 -> {
                    val opcodeV26 = buffer.getLong()
                    var v26 : String? = null
                    if (buffer.get().toInt() == 0) {
                        val size = buffer.getInt()
                        v26 = String(
                            readBytes(buffer, size),
                            Charsets.UTF_8
                        )
                    }
                    callback.client.pendingRequests.onValue(opcodeV26, v26)
                }

                27 -> {
                    val state = buffer.get()
                    callback.client.handler.post(callback.ImeFocusTask(state.toInt() == 1))
                }

                28 -> return -4
                29 -> return -4
                30 -> {
                    val value = buffer.getInt()
                    callback.client.handler.post(callback.ImeEventTask(value))
                }

                31 -> return -4
                32 -> {
                    // An asset header must arrive before its parts (34) and its completion (33).
                    // Both ids must be present, or the !! throws.
                    val freezeId = ExtractedTextParser.readNullableString(buffer)!!
                    val assetId = ExtractedTextParser.readNullableString(buffer)!!
                    val totalCount = buffer.getInt()
                    val partSize = buffer.getInt()
                    val partCount = buffer.getInt()
                    val fields = ArrayMap<String?, String?>()
                    // Each metadata pair is a nullable key string followed by a nullable value
                    // string. A repeated key overwrites the earlier value in the ArrayMap.
                    for (i in 0 until partCount) {
                        fields.put(
                            ExtractedTextParser.readNullableString(buffer),
                            ExtractedTextParser.readNullableString(buffer)
                        )
                    }
                    val assetHandler = callback.client.assetHandler
                    val asset = AssetHandler.Asset()
                    asset.type = assetId
                    asset.metadata = fields
                    asset.remainingParts = partSize
                    // The initial stream capacity is clamped to between 0 and the message size, so
                    // a negative or huge totalCount does not drive the allocation.
                    asset.data = ByteArrayOutputStream(totalCount.coerceIn(0, buffer.capacity()))
                    assetHandler.assets[freezeId] = asset
                }

                33 -> {
                    var freezeId = buffer.get().toInt()
                    var string : String? = null
                    if (freezeId == 0) {
                        freezeId = buffer.getInt()
                        string = String(
                            readBytes(buffer, freezeId),
                            Charsets.UTF_8
                        )
                    }
                    val freezeId2 = string!!
                    val freezeId3 = buffer.getInt()
                    val assetHandler = callback.client.assetHandler
                    // The asset is removed whether or not it completes, so a later part for the
                    // same id finds no header.
                    val asset = assetHandler.assets.remove(freezeId2)
                    // Completion is dispatched only when the trailing int is 0 and every part has
                    // been counted down to 0. Otherwise only a log line records the failure.
                    if (asset != null && freezeId3 == 0) {
                        val remainingParts = asset.remainingParts
                        if (remainingParts == 0) {
                            assetHandler.handler.post(AssetTask(0, assetHandler, asset))
                        } else {
                            Log.e("AtvRemote.AssetHandler", "Incomplete asset $freezeId2 $remainingParts")
                        }
                    } else {
                        val warning = if (asset == null) {
                            "Asset $freezeId2 not found"
                        } else {
                            "Asset $freezeId2 not completed $freezeId3"
                        }
                        Log.w("AtvRemote.AssetHandler", warning)
                    }
                }

                34 -> {
                    var freezeId = buffer.get().toInt()
                    var freezeId2: String? = null
                    if (freezeId == 0) {
                        freezeId = buffer.getInt()
                        freezeId2 = String(
                            readBytes(buffer, freezeId),
                            Charsets.UTF_8
                        )
                    }
                    val assetKey = freezeId2!!
                    // Two ints sit between the key and the part size and are read only to advance
                    // past them.
                    buffer.getInt()
                    buffer.getInt()
                    val partSize = buffer.getInt()
                    val data = readBytes(buffer, partSize)
                    val assetHandler = callback.client.assetHandler
                    val asset = assetHandler.assets[assetKey]
                    if (asset != null) {
                        // Parts are appended in arrival order, and each one lowers remainingParts
                        // by one.
                        asset.data!!.write(data, 0, partSize)
                        asset.remainingParts--
                    } else {
                        Log.w("AtvRemote.AssetHandler", "Never received asset header for $assetKey")
                    }
                }

                35 -> {
                    // Bundle of typed key/value fields
                    val bundle = Bundle()
                    // The top 16 bits must match one of two accepted values and the low byte gives
                    // a message type of 1 to 4. For example, 0x00FB0002 gives headerMagic
                    // 0x00FB0000 and flags 2.
                    val header = buffer.getInt()
                    val headerMagic = header and 0xFFFF.inv()
                    var flags = header and 0xFF
                    var failed = true

                    if ((headerMagic == 0x00FB0000 || headerMagic == 0x03E90000) && 1 <= flags && flags < 5) {
                        val size = buffer.getShort()

                        // One type byte per field comes first; the keys and values follow, in the
                        // same order.
                        val fieldTypes = ByteArray(size.toInt())
                        buffer.get(fieldTypes)

                        failed = false
                        var x = 0

                        while (x < size.toInt()) {
                            var fieldName = buffer.get().toInt()
                            var fieldNameStr: String? = null
                            // A key whose marker byte is nonzero is stored as a null key.
                            if (fieldName == 0) {
                                fieldName = buffer.getInt()
                                fieldNameStr = String(
                                    readBytes(buffer, fieldName),
                                    Charsets.UTF_8
                                )
                            }

                            val fixedKey = fieldNameStr
                            // Type codes 0 to 6 map to byte, short, int, long, float, boolean (1
                            // is true) and nullable string. Any other code stops the loop and
                            // marks the bundle failed.
                            when (fieldTypes[x].toInt()) {
                                0 -> bundle.putByte(fixedKey, buffer.get())
                                1 -> bundle.putShort(fixedKey, buffer.getShort())
                                2 -> bundle.putInt(fixedKey, buffer.getInt())
                                3 -> bundle.putLong(fixedKey, buffer.getLong())
                                4 -> bundle.putFloat(fixedKey, buffer.getFloat())
                                5 -> bundle.putBoolean(fixedKey, buffer.get().toInt() == 1)
                                6 -> {
                                    var valueLength = buffer.get().toInt()
                                    var stringValue: String? = null
                                    if (valueLength == 0) {
                                        valueLength = buffer.getInt()
                                        stringValue = String(
                                            readBytes(buffer, valueLength),
                                            Charsets.UTF_8
                                        )
                                    }
                                    bundle.putString(fixedKey, stringValue)
                                }

                                else -> {
                                    failed = true
                                    break
                                }
                            }
                            ++x
                        }
                    }

                    // Forcing flags to -10 on failure, or when the header did not match, sends the
                    // message through the same rejection path as an out-of-range type.
                    if (failed) {
                        flags = -10
                    }

                    if (flags <= 0 || flags > 4) {
                        AppLogger.tag(TAG)
                        AppLogger.w("Unrecognized bundle message type.")
                        return -1
                    }

                    callback.client.handler.post(callback.ImePerformTask(flags, bundle))
                }

                36 -> {
                    // A length of 0 means no capabilities payload, and nothing is posted. A
                    // negative or oversized length returns -1.
                    val capabilitiesLength = buffer.getInt()
                    var message : ByteArray? = null
                    if (capabilitiesLength != 0) {
                        if (capabilitiesLength < 0 || capabilitiesLength > buffer.remaining()) {
                            Log.e(ClientPacketParser.TAG, "failed to parse MT_CAPABILITIES")
                            return -1
                        }
                        message = ByteArray(capabilitiesLength)
                        try {
                            buffer.get(message)
                        } catch (e: BufferUnderflowException) {
                            Log.e(ClientPacketParser.TAG, "failed to parse MT_CAPABILITIES")
                            return -1
                        }
                    }
                    if (message != null) {
                        val wrappedMessage = ByteBuffer.wrap(message)
                        val capabilitiesObj = Capabilities()
                        if (wrappedMessage == null) {
                            Log.e("AtvRemote.Capabilities", "Null ByteBuffer")
                        } else if (minOf(wrappedMessage.getInt(), 1) == 1) {
                            capabilitiesObj.flags = wrappedMessage.getLong()
                        }
                        callback.client.handler.post(callback.ImeEditorTask(capabilitiesObj))
                    }
                }

                else -> return -4
            }
            // The returned value counts body bytes only, excluding the 4-byte header.
            result = packetLength
        } else {
            result = -3
        }
        return result
    }

    /**
     * Rejects negative lengths and lengths beyond the remaining bytes by throwing
     * BufferUnderflowException before allocating, so a bad length cannot trigger a large
     * allocation.
     */
    private fun readBytes(buffer: ByteBuffer, length: Int): ByteArray {
        if (length < 0 || length > buffer.remaining()) {
            throw BufferUnderflowException()
        }
        return ByteArray(length).also { buffer.get(it, 0, it.size) }
    }

    init {
        this.callback = callback
    }

    companion object {
        private val TAG = "AtvRemote.ClntPcktPrsr"
    }
}

/*
 * Receives connection events as a RemoteCallback and turns most of them into Runnable tasks given
 * to device.post. When run, those tasks call the Device.DeviceCallback listener with the device.
 * Replies are matched to waiting callers through device.pendingRequests. A reconnect either
 * relaunches the stored app or sends an identifying packet built in the shared MessageBuffer.
 * Voice input drives an AudioRecord held by the AudioRecorderHolder. Its callback wraps each audio
 * chunk in a packet and reduces it to a level from 0 to 100 for the listener. Subclasses supply
 * the two handshake hooks called by onWarning and onPause.
 */
package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import atvremote.AppLaunchedTask
import atvremote.CompletionsTask
import atvremote.EditorStartTask
import atvremote.InitializedTask
import atvremote.PowerStateTask
import atvremote.RequestSyncTask
import atvremote.ResetTask
import atvremote.SendMessageTask
import atvremote.StopTask
import androiddevices.VoiceStartTask
import androiddevices.VoiceRecordStarter
import androiddevices.VoiceReadLoop
import androiddevices.BuildInfo
import androiddevices.Capabilities
import androiddevices.MessageBuffer
import atvremote.ThemeUtils
import logging.AppLogger as Logger
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioRecord
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import java.security.SecureRandom
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.text.Charsets

@SuppressLint("LogNotTimber")
abstract class RemoteEventRelay(
    val device: BaseDevice,
    val listener: Device.DeviceCallback,
    val voiceInput: AudioRecorderHolder,
    val encoder: MessageBuffer
) : RemoteCallback {

    /**
     * Adapting reference level used by onData. Each chunk's level is divided by this value, so the
     * reported volume is relative to recent input rather than absolute. Starts at 0.75.
     */
    var voiceGain: Float = 0.75f

    /** The TLS handshake with the TV failed (what onWarning reports): the TV does not know us yet. */
    abstract fun onSslHandshakeFailed(exception: Exception)

    /**
     * Called from onPause. Subclasses decide what this means for them.
     */
    abstract fun onSslHandshakeCompleted()

    override fun onWarning(exception: Exception) {
        // Every warning is handed to the subclass as a failed handshake.
        onSslHandshakeFailed(exception)
    }

    override fun onPause() {
        onSslHandshakeCompleted()
    }

    override fun onInitialized() {
        device.post(InitializedTask(this))
    }

    override fun onError(exception: Exception) {
        device.post(ErrorNotifier(exception))
    }

    override fun onResponse(sequence: Long, value: Any?) {
        // Removing the entry means each sequence is answered at most once. A repeated or unknown
        // sequence finds nothing and only logs a warning.
        val response = device.pendingRequests.remove(sequence)
        if (response != null) {
            // The result is stored before the latch is released, so a caller waiting on the latch
            // reads the value once countDown lets it go.
            response.result = value
            response.latch.countDown()
        }
        else {
            Log.w("ATVRemote.Responder", "Could not find caller for sequence $sequence")
        }
    }

    override fun onCapabilities(capabilities: Capabilities) {
        device.post(CapabilitiesNotifier(capabilities))
    }

    override fun onPowerState(state: Boolean) {
        device.post(PowerStateTask(this, state))
    }

    override fun onEditorStarted(
        info: EditorInfo?,
        restarting: Boolean,
        initialValue: ExtractedText?,
        fullEditor: Boolean
    ) {
        // Set before posting, so anything the later task runs already sees the new fullscreen
        // flag.
        device.fullscreen = fullEditor
        device.post(EditorStartTask(this, info, restarting, initialValue))
    }

    override fun onReset(id: Int) {
        // A later ConnectHandshake relaunches the stored app only while resetPending is true.
        // Clearing these values prevents it from relaunching the previous app.
        device.resetPending = false
        device.appId = 0
        device.appName = null
        device.post(ResetTask(this, id))
    }

    override fun onStop() {
        device.post(StopTask(this))
    }

    override fun onIntAction(action: Int) {
        // The action value is ignored, and the posted task does nothing.
        device.post(PlaceholderTask(action))
    }

    override fun onCompletions(completions: Array<CompletionInfo?>) {
        device.post(CompletionsTask(this, completions))
    }

    override fun startVoiceInput() {
        val recorder = voiceInput
        val callback = VoiceInputCallback()
        // All checks and changes to the holder happen under its lock. Two overlapping calls
        // therefore cannot both create an AudioRecord, and a call while recording is already true
        // does nothing.
        synchronized(recorder.lock) {
            if (!recorder.recording) {
                recorder.callback = callback
                try {
                    // Microphone, 8 kHz, mono, 16-bit PCM
                    recorder.recorder = AudioRecord(1, 8000, 16, 2, recorder.bufferSize * 2)
                } catch (e: IllegalArgumentException) {
                    Log.e("AtvRemote.VoiceInput", "Initializing AudioRecord with illegal arguments.")
                }
                val record = recorder.recorder
                if (record != null) {
                    // An uninitialized record is released and cleared, and recording stays false,
                    // so a later call can try again.
                    if (record.state == AudioRecord.STATE_UNINITIALIZED) {
                        Log.e("AtvRemote.VoiceInput", "Voice input failed because AudioRecord is uninitialized")
                        record.release()
                        recorder.recorder = null
                    }
                    else {
                        recorder.recorder?.startRecording()
                        // Set under the lock before the read thread starts, so a repeated
                        // startVoiceInput sees it and does not create a second recorder.
                        recorder.recording = true
                        recorder.mainHandler.post(VoiceRecordStarter(recorder, 0))
                        Thread(VoiceReadLoop(recorder)).start()
                    }
                }
            }
        }
    }

    override fun onSendMessage(event: String?, category: ArrayMap<String, String>?, data: ByteArray?) {
        device.post(SendMessageTask(this, event, category, data))
    }

    override fun onResponseBundle(category: Int, data: Bundle) {
        device.post(ResponseBundleNotifier(category, data))
    }

    override fun stopVoiceInput() {
        voiceInput.stopRecording()
    }

    override fun onConnected() {
        device.post(ConnectHandshake())
    }

    override fun onDisconnected() {
        device.post(DisconnectNotifier())
    }

    override fun onRequestSync() {
        device.post(RequestSyncTask(this, 0))
    }

    override fun onExceptionRaised(exception: Exception) {
        device.post(ExceptionNotifier(exception))
    }

    override fun onAppLaunch(id: Int, name: String?, info: BuildInfo?) {
        // launchApp runs directly on the calling thread. Only the notification is deferred through
        // post.
        device.launchApp(id, name, info)
        device.post(AppLaunchedTask(this, 0))
    }

    /**
     * ErrorNotifier and the similar notifiers below capture their arguments and call one listener
     * method with the device when the posted task runs.
     */
    inner class ErrorNotifier(
        val exception: Exception
    ) : Runnable {
        override fun run() {
            listener.onError(device, exception)
        }
    }

    inner class DisconnectNotifier : Runnable {
        override fun run() {
            listener.onDisconnected(device)
        }
    }

    inner class ExceptionNotifier(
        val exception: Exception
    ) : Runnable {
        override fun run() {
            // Raised exceptions reach the listener as a failed connection, not through onError.
            listener.onConnectFailed(device, exception)
        }
    }

    inner class PlaceholderTask(action: Int) : Runnable {
        override fun run() {
            // Nothing is done for this action.
        }
    }

    inner class ConnectHandshake : Runnable {
        override fun run() {
            listener.onConnected(device)
            // Until the device reports ready, nothing beyond the onConnected notification happens.
            if (device.isReady()) {
                // Pair compares by value, so this matches a pairKey of (1, 1) stored by an earlier
                // handshake in the else branch.
                val requestKey = Pair(1, 1)
                // When a reset is pending under the same key, the stored app is launched again
                // instead of sending an identification packet.
                if (device.resetPending && requestKey == device.pairKey) {
                    device.launchApp(device.appId, device.appName, device.appInfo)
                    device.post(device.RelaunchTask())
                }
                else {
                    device.resetPending = false
                    device.pairKey = requestKey
                    val prefs = device.context.getSharedPreferences(
                        "ATVRemoteSDK",
                        Context.MODE_PRIVATE
                    )
                    // The identifier is created once and kept in the ATVRemoteSDK preferences, so
                    // later connections reuse it.
                    var ident = prefs.getString("identifier", null)
                    if (ident == null) {
                        val identBuffer = ByteArray(6)
                        // The first of the six random bytes is then adjusted left to right. For
                        // 0x5D, or 2 gives 0x5F, and and with 1.inv() gives 0x5E.
                        SecureRandom().nextBytes(identBuffer)
                        // Locally administered, unicast address
                        identBuffer[0] = (identBuffer[0]
                                .toInt() or 2 and 1.inv()).toByte()
                        // Each byte becomes two lower-case hex digits, joined by colons into 17
                        // characters such as 5e:1a:07:c3:88:f0.
                        ident = identBuffer.map {
                            "%02x".format(it)
                        }.joinToString(":")
                        Log.v("AtvRemote.Device", "Generating a unique identifier $ident")
                        // apply saves in the background. The value is already in ident for the
                        // packet below.
                        prefs.edit().putString("identifier", ident).apply()
                    }
                    Log.i("AtvRemote.Device", "Device identifier: $ident")
                    // With bypassPacketBuilder set, no identification packet is sent on this path.
                    if (!ClientListenerService.bypassPacketBuilder) {
                        Logger.debug("PacketBuilder 0")
                        val lock = MessageBuffer.lock
                        // MessageBuffer.buffer is one shared buffer guarded by this lock. A thread
                        // already holding the lock would be writing another packet into the same
                        // bytes, so that case throws.
                        if (lock.isHeldByCurrentThread) {
                            Logger.error("Thread %s already building packet", ThemeUtils.describe(lock))
                            throw RuntimeException(
                                String.format("Thread %s already building packet", Thread.currentThread().toString())
                            )
                        }
                        lock.lock()
                        val buffer = MessageBuffer.buffer
                        // clear moves the position back to 0. The header is then written as 1, the
                        // number 0 also seen in the log lines, and a zero short in the length
                        // slot.
                        buffer.clear()
                        buffer.put(1.toByte())
                        buffer.put(0.toByte())
                        buffer.putShort(0.toShort())
                        Logger.debug("PacketBuilder addHeader 0")
                        val payload = MessageBuffer.buffer
                        payload.putInt(1)
                        payload.putInt(1)
                        payload.put(32.toByte())
                        payload.put(3.toByte())
                        payload.put(0.toByte())
                        payload.put(0.toByte())
                        // The identifier is written as a 0 byte, a 4-byte length, then its UTF-8
                        // bytes. For 17 characters that is 1 + 4 + 17 = 22 bytes.
                        if (ident != null) {
                            val bytes = ident.toByteArray(Charsets.UTF_8)
                            val identField = MessageBuffer.buffer
                            identField.put(0.toByte())
                            identField.putInt(bytes.size)
                            identField.put(bytes)
                        }
                        else {
                            MessageBuffer.buffer.put(1.toByte())
                        }
                        // Here the length is not patched and the bytes are not copied in this
                        // code. The shared buffer goes to MessageWriter().flush(), and what that
                        // returns is written to the device.
                        device.writeBytes(MessageBuffer.MessageWriter().flush())
                    }
                }
            }
        }
    }

    inner class CapabilitiesNotifier(
        val capabilities: Capabilities
    ) : Runnable {
        override fun run() {
            listener.onResult(device, capabilities)
        }
    }

    inner class ResponseBundleNotifier(
        val id: Int,
        val bundle: Bundle
    ) : Runnable {
        override fun run() {
            listener.onCommandPerformed(device, id, bundle)
        }
    }

    /**
     * Links the recorder to the device. Start and stop send control messages, and each audio chunk
     * is sent and reduced to a volume level.
     */
    inner class VoiceInputCallback : AudioRecorderHolder.RecorderCallback {
        override fun onStart() {
            // In bypass mode the start packet is skipped, but VoiceStartTask is still posted.
            if (!ClientListenerService.bypassPacketBuilder) {
                Logger.debug("PacketBuilder 13")
                val lock = MessageBuffer.lock
                if (lock.isHeldByCurrentThread) {
                    Logger.error("Thread %s already building packet", ThemeUtils.describe(lock))
                    throw RuntimeException(
                        String.format("Thread %s already building packet", Thread.currentThread().toString())
                    )
                }
                lock.lock()
                val buffer = MessageBuffer.buffer
                buffer.clear()
                buffer.put(1.toByte())
                buffer.put(13.toByte())
                buffer.putShort(0.toShort())
                Logger.debug("PacketBuilder addHeader 13")
                // Audio format: sample rate, channel config, encoding
                buffer.putInt(8000)
                buffer.putInt(16)
                buffer.putInt(2)
                // Patch the payload length into the header
                buffer.putShort(2, (buffer.position() - 4).toShort())
                val packet = ByteArray(buffer.position())
                // Copies exactly the written bytes, so the shared buffer can be unlocked before
                // the device write. The write then never runs under the lock.
                System.arraycopy(buffer.array(), buffer.arrayOffset(), packet, 0, buffer.position())
                lock.unlock()
                device.writeBytes(packet)
            }
            device.post(VoiceStartTask(this@RemoteEventRelay, 0))
        }

        override fun onStop() {
            if (ClientListenerService.bypassPacketBuilder) {
                // The two modes end the stream differently: a stopStream call, or the prebuilt
                // keepAliveHeader bytes.
                device.stopStream()
            }
            else {
                device.writeBytes(MessageBuffer.keepAliveHeader)
            }
            device.post(VoiceEndNotifier())
        }

        override fun onData(data: ByteArray?) {
            if (ClientListenerService.bypassPacketBuilder) {
                // In bypass mode raw chunks go out unwrapped. Otherwise each chunk gets a header
                // numbered 14, built the same way as the start packet.
                device.sendBytes(data)
            }
            else {
                Logger.debug("PacketBuilder 14")
                val lock = MessageBuffer.lock
                if (lock.isHeldByCurrentThread) {
                    Logger.error("Thread %s already building packet", ThemeUtils.describe(lock))
                    throw RuntimeException(
                        String.format("Thread %s already building packet", Thread.currentThread().toString())
                    )
                }
                lock.lock()
                val buffer = MessageBuffer.buffer
                buffer.clear()
                buffer.put(1.toByte())
                buffer.put(14.toByte())
                buffer.putShort(0.toShort())
                Logger.debug("PacketBuilder addHeader 14")
                buffer.put(data)
                // Patch the payload length into the header
                buffer.putShort(2, (buffer.position() - 4).toShort())
                // For a 320-byte chunk the position is 324, and 320 is patched in as the length.
                val packet = ByteArray(buffer.position())
                System.arraycopy(buffer.array(), buffer.arrayOffset(), packet, 0, buffer.position())
                lock.unlock()
                device.writeBytes(packet)
            }

            // Estimate the input level from the 16-bit little-endian samples
            val samples = data!!
            // data must be non-null here and hold at least 2 bytes, because count is used as a
            // divisor.
            var length = samples.size
            val count = length / 2
            var sqsum = 0L
            var sum = 0L
            while (length >= 2) {
                // Reads from the end, two bytes at a time. The low byte is masked against sign
                // extension and the high byte is shifted, so bytes 0x34, 0x12 give 0x1234 = 4660.
                val value = ((samples[length - 1].toInt() shl 8) +
                        (samples[length - 2].toInt() and 0xff)).toShort()
                sum += value
                // Short times Short is an Int in Kotlin. The largest square, 32768 squared, still
                // fits before widening to Long.
                sqsum += (value * value).toLong()
                length -= 2
            }

            // Standard deviation of the samples, computed in Long so the division truncates. 1000
            // samples with sum 0 and sqsum 4,000,000,000 give sqrt(4,000,000) = 2000.
            val quality = sqrt(((sqsum * count - sum * sum) / (count * count)).toDouble()).toFloat()
            // The reference rises by 0.1 percent of the gap when input is louder and falls by 5
            // percent when it is quieter, so it tracks the quieter background. From 0.75 with
            // quality 2000 it becomes about 2.749.
            voiceGain = if (voiceGain < quality)
                voiceGain * .999f + quality * .001f
            else voiceGain * .95f + quality * .05f
            var vol = -120f
            // Guards log10 against a zero or tiny ratio. Silence stays at -120 dB and is clamped
            // to -2 below.
            if (voiceGain > 0 && quality / voiceGain > 1e-6) {
                vol = 10f * log10(quality / voiceGain)
            }
            // Clamped to -2..10 dB and mapped onto 0..100. Results under 30 become 0, and the rest
            // are rounded down to tens. A ratio of 2 gives 3.01 dB, then 5.01 * 100 / 12 = 41,
            // reported as 40. A ratio of 1 gives 16, reported as 0.
            val volLimit = min(10f.toDouble(), max((-2f).toDouble(), vol.toDouble())).toFloat()
            var visualAmp = ((volLimit - -2) * 100 / 12).toInt()
            if (visualAmp >= 30) {
                visualAmp = (visualAmp / 10) * 10
            }
            else {
                visualAmp = 0
            }
            // The listener receives the level as onProgress.
            device.post(VolumeLevelNotifier(visualAmp))
        }

        inner class VoiceEndNotifier : Runnable {
            override fun run() {
                // The end of voice input reaches the listener as onPause.
                listener.onPause(device)
            }
        }

        inner class VolumeLevelNotifier(
            val level: Int
        ) : Runnable {
            override fun run() {
                listener.onProgress(device, level)
            }
        }
    }
}

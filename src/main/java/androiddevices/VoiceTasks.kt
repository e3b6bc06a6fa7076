package androiddevices

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.AudioRecorderHolder
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.RemoteEventRelay

/** Voice capture started: the listener resumes (shows it is listening). */
class VoiceStartTask(private val relay: RemoteEventRelay, private val kind: Int) : Runnable {
    override fun run() = relay.listener.onResume(relay.device)
}

/** Tells the recorder's callback, on the main thread, that recording started. */
class VoiceRecordStarter(private val recorder: AudioRecorderHolder, private val kind: Int) : Runnable {
    override fun run() {
        recorder.callback?.onStart()
    }
}

/**
 * Reads the microphone while recording and hands each chunk to the callback; once recording
 * stops, the callback hears onStop on the main thread.
 */
class VoiceReadLoop(private val recorder: AudioRecorderHolder) : Runnable {
    override fun run() {
        val buffer = ByteArray(recorder.bufferSize)
        while (true) {
            val record = synchronized(recorder.lock) { if (recorder.recording) recorder.recorder else null } ?: break
            val count = record.read(buffer, 0, buffer.size)
            if (count > 0) recorder.callback?.onData(buffer.copyOf(count))
        }
        recorder.mainHandler.post { recorder.callback?.onStop() }
    }
}

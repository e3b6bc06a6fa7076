/*
 * Holds the shared microphone state: an AudioRecord, a recording flag guarded by lock, a data
 * callback and a main-thread Handler. Stopping happens only through stopRecording, which checks
 * the flag under the lock.
 */
package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Handler
import android.os.Looper

class AudioRecorderHolder {

    interface RecorderCallback {
        fun onStart()
        fun onData(data: ByteArray?)
        fun onStop()
    }

    var recorder: AudioRecord? = null
    var recording = false
    val lock = Any()
    /**
     * The buffer is twice the platform minimum for 8000 Hz mono 16-bit PCM.
     */
    val bufferSize = AudioRecord.getMinBufferSize(
        8000,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT
    ) * 2

    var callback: RecorderCallback? = null
    val mainHandler = Handler(Looper.getMainLooper())

    fun stopRecording() {
        synchronized(lock) {
            // The flag makes a second call do nothing, because the recorder is already released
            // and cleared to null.
            if (recording) {
                recording = false
                recorder?.stop()
                recorder?.release()
                recorder = null
            }
        }
    }
}

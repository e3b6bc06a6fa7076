/*
 * Tracks a remote-config fetch session with a timeout on the main thread. start posts
 * ConfigStopAction after the given number of seconds. stop is called by the task listeners or by
 * that action; it sends onFinish to the listener and then clears it, so a later stop finds no
 * listener to notify.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.callbacks.FetchResultCallback
import android.os.Handler
import android.os.Looper
import android.util.Log

object RemoteConfigManager {
    var listener: FetchResultCallback? = null
    private val resetTask = ConfigStopAction()
    private val handler = Handler(Looper.getMainLooper())
    var remoteConfig: FirebaseRemoteConfig? = null

    var started: Boolean = false

    fun stop() {
        listener?.onFinish()
        listener = null
        if (started) {
            handler.removeCallbacks(Runnable(resetTask))
            // Passing null removes every pending callback and message on this main-thread handler,
            // including the posted timeout.
            handler.removeCallbacksAndMessages(null)
        }
    }

    fun start(timeInSecond: Long) {
        // While started is true, a second call posts no further timeout.
        if (!started) {
            started = true
            // Converts seconds to milliseconds: start(5) posts the timeout 5000 ms later.
            val delay = timeInSecond * 1000
            Log.d("configs", "Config:" + "Remote Config Time Started Of Millies=$delay")
            handler.postDelayed(Runnable(resetTask), delay)
        }
    }
}

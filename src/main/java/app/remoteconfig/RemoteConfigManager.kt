package app.remoteconfig

import T4.j_2
import app.callbacks.FetchResultCallback
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.l_2

object RemoteConfigManager {
    var listener: FetchResultCallback? = null
    private val resetTask = ConfigStopAction()
    private val handler = Handler(Looper.getMainLooper())
    var remoteConfig: j_2? = null

    var started: Boolean = false

    /**
     * Fires onFinish and drops the listener even when never started; pending posts are cleared
     * only once started.
     */
    fun stop() {
        listener?.onFinish()
        listener = null
        if (started) {
            handler.removeCallbacks(Runnable(resetTask))
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * One-shot timeout: 5 seconds posts the stop action after 5000 ms.
     */
    fun start(timeInSecond: Long) {
        if (!started) {
            started = true
            val delay = timeInSecond * 1000
            l_2.a("Config:", "Remote Config Time Started Of Millies=$delay", "configs")
            handler.postDelayed(Runnable(resetTask), delay)
        }
    }
}

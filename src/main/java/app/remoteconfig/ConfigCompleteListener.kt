/*
 * When the task completes, whether it succeeded or failed, this logs and calls stop, which sends
 * the listener onFinish but reports no error.
 */
package app.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ConfigCompleteListener : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        Log.d("configs", "Config:addOnCompleteListener called")
        RemoteConfigManager.remoteConfig?.let {
            it
        }
        RemoteConfigManager.stop()
    }
}

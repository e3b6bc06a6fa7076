/*
 * When the remote-config task is cancelled, this logs it, reports an error to the current fetch
 * listener if one is set, and then ends the session.
 */
package app.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.OnCanceledListener

class ConfigCancelListener : OnCanceledListener {
    override fun onCanceled() {
        Log.d("configs", "Config:addOnCanceledListener called")
        // This call has to come before stop(), because stop calls onFinish and then clears the
        // listener.
        RemoteConfigManager.listener?.onError("addOnCanceledListener called")
        RemoteConfigManager.stop()
    }
}

/*
 * When the remote-config task fails, this reports the exception message, or fixed text if the
 * message is null, to the current listener, then stops the manager.
 */
package app.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import java.util.Collections
import java.util.HashSet

class ConfigFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.d("configs", "Config:addOnFailureListener called")
        RemoteConfigManager.listener?.onError(e.message ?: "addOnFailureListener called")
        RemoteConfigManager.stop()
    }

    companion object {
        /**
         * Returns a HashSet wrapped so that each single call is synchronized; code that iterates
         * it still has to lock on the set by hand.
         */
        @JvmStatic
        fun <T> newSynchronizedSet(): MutableSet<T> = Collections.synchronizedSet(HashSet<T>())
    }
}

package remote.control

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Starts the remote's connection service as a foreground service (needed from Android O on).
 */
object ServiceStarter {
    fun startForeground(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}

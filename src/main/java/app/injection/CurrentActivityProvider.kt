package app.injection

import android.app.Activity
import com.renbeto.universal.tv.remote.all.RemoteApp

class CurrentActivityProvider(val remoteApp: RemoteApp) : () -> Activity? {
    /**
     * Null when remoteApp has no current activity, as after that activity is destroyed.
     */
    override fun invoke(): Activity? = remoteApp.currentActivity
}

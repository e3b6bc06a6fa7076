package app.injection

import android.app.Activity
import com.renbeto.universal.tv.remote.all.RemoteApp

class CurrentActivityProvider(val remoteApp: RemoteApp) : () -> Activity {
    /**
     * Throws NullPointerException when remoteApp has no current activity, so call this only while
     * one is set.
     */
    override fun invoke(): Activity = remoteApp.currentActivity!!
}

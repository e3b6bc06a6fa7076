package app.casting

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Puts the casting service in the foreground with its media notification (id 100), typed as
 * media playback from Android Q on.
 */
object ForegroundNotification {
    @RequiresApi(Build.VERSION_CODES.Q)
    fun start(service: Service, notification: Notification) {
        service.startForeground(100, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
    }
}

/*
 * Builds and shows the ongoing casting notification of BackgroundService. buildNotification fills
 * a custom layout whose buttons send actions back to the service and whose body opens the photo or
 * player cast screen, chosen from StreamingManager's media type. showNotification records its
 * arguments and puts the service in the foreground; dismissNotification undoes that.
 */
package app.casting

import app.analytics.EventUtils
import logging.AppLogger
import app.media.browser.MediaType

import androidx.core.app.NotificationCompat

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.appcompat.app.AppCompatActivity

import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerNotificationHelper @Inject constructor(context: Context) {

    /**
     * Looked up on first use; the value is untyped and is cast to NotificationManager where it is
     * used.
     */
    val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE)
    }


    companion object
    {

        // Static, so it needs no helper instance; service must be non-null, since the builder
        // below dereferences it with !! and throws otherwise.
        fun buildNotification(
            videoTitle: String,
            deviceName: String,
            showPauseButton: Boolean,
            showButton: Boolean,
            service: BackgroundService?
        ): Notification {

            val views = RemoteViews(service?.packageName, R.layout.ui_player_control)

            // showPauseButton picks the pause or play icon; showButton alone decides whether that
            // button is visible.
            if (showPauseButton) {
                views.setImageViewResource(
                    R.id.img_iplayback_player,
                    R.drawable.ic_baseline_pause_24_main_activity
                )
            } else {
                views.setImageViewResource(R.id.img_iplayback_player, R.drawable.ic_play_icon)
            }
            if (!showButton) {
                views.setViewVisibility(R.id.img_iplayback_player, View.GONE)
            } else {
                views.setViewVisibility(R.id.img_iplayback_player, View.VISIBLE)
            }
            views.setTextViewText(R.id.tv_device_name, videoTitle)
            views.setTextViewText(R.id.tv_cast_device_name, "Casting to $deviceName")

            // "1011" is the notification channel id; on API 26 and later the notification appears
            // only if a channel with that id exists.
            val notifBuilder = NotificationCompat.Builder(service!!, "1011")

            val iPlayback = Intent(service, BackgroundService::class.java)
            iPlayback.action = "PLAY_PAUSE_CLICKED_FROM_NOTIFICATION"
            val pendingPlayback =
                PendingIntent.getService(
                    service,
                    1299,
                    iPlayback,
                    PendingIntent.FLAG_IMMUTABLE
                )

            // The same Intent is reused: the first PendingIntent already holds the play/pause
            // action, and the distinct request codes 1299 and 1399 keep the two from resolving to
            // one PendingIntent.
            iPlayback.action = "STOP_CLICKED"
            val pendingStop =
                PendingIntent.getService(
                    service,
                    1399,
                    iPlayback,
                    PendingIntent.FLAG_IMMUTABLE
                )

            // Play/pause button of the notification layout
            views.setOnClickPendingIntent(R.id.img_iplayback_player, pendingPlayback)
            views.setOnClickPendingIntent(R.id.img_stop_playback_notification, pendingStop)

            val i: Intent

            // An Image media type opens PhotoCastActivity and anything else opens
            // PlayerCastActivity; both carry isFromNotification=true.
            if (StreamingManager.playbackStateFlow.value.mediaType == MediaType.Image) {
                i = Intent(service, PhotoCastActivity::class.java)
                i.putExtra("isFromNotification", true)
                // Bring user to app without stacking next activities.
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            } else {
                i = Intent(service, PlayerCastActivity::class.java)
                i.putExtra("isFromNotification", true)
                // Bring user to app without stacking next activities.
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            i.action = "NOTIFICATION_CLICKED"


            // Tapping the notification body launches that activity through request code 78;
            // FLAG_IMMUTABLE means the receiver cannot alter the intent.
            val pIntent =
                PendingIntent.getActivity(
                    service,
                    78,
                    i,
                    PendingIntent.FLAG_IMMUTABLE
                )


            notifBuilder.setSmallIcon(R.drawable.ic_ready_to_play)

            notifBuilder.setCustomContentView(views)
            // Marked ongoing and not auto-cancelled, so a tap does not remove it; setOnlyAlertOnce
            // keeps updates posted under the same id from alerting again.
            notifBuilder.setOngoing(true)
            notifBuilder.setAutoCancel(false)
            notifBuilder.setOnlyAlertOnce(true)

            notifBuilder.setContentIntent(pIntent)
            notifBuilder.priority = NotificationCompat.PRIORITY_HIGH
            notifBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())

            val notification = notifBuilder.build()

            return notification

        }

        // Starts BackgroundService with action VIDEO_CATING_STARTED_NOTIFICATION and the current
        // item's title as the videoTitle extra.
        fun startVideoCastingService(context: AppCompatActivity) {
            val currentMedia = StreamingManager.playbackStateFlow.value.currentPlayingItem

            val i = Intent(context, BackgroundService::class.java)
            i.action = "VIDEO_CATING_STARTED_NOTIFICATION"
            i.putExtra("videoTitle", "${currentMedia.title}")

            context.startService(i)
        }
    }


    /**
     * Cancels every notification this app has posted, not just the casting one, then removes the
     * service's foreground notification; any exception is swallowed.
     */
    fun dismissNotification(bgService: BackgroundService) {
        try {
            AppLogger.log("Dismissing notification")
            (notificationManager as NotificationManager).cancelAll()
            bgService.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } catch (e: Exception) {
        }
    }


    /**
     * These three fields keep the values from the last showNotification call; isVideo receives
     * isPlaying.
     */
    var videoTitle = ""
    var deviceName = ""
    var isVideo = false
    /**
     * The pause icon is always requested; isPlaying only controls whether the play/pause button is
     * shown.
     */
    fun showNotification(
        bgService: BackgroundService, videoTitle: String, deviceName: String,
        isPlaying: Boolean
    ) {
        AppLogger.log("showNOtification isplaying=true")
        this.videoTitle = videoTitle
        this.deviceName = deviceName
        this.isVideo = isPlaying

        try {


            // From Android 10 the notification goes through ForegroundNotification.start; older
            // versions call startForeground directly with notification id 100.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val localSession = buildNotification(
                    videoTitle,
                    deviceName,
                    true,
                    isPlaying,
                    bgService
                )
                ForegroundNotification.start(bgService, localSession)
            } else {
                bgService.startForeground(
                    100, buildNotification(
                        videoTitle,
                        deviceName,
                        true,
                        isPlaying,
                        bgService
                    )
                )
            }
        } catch (ie: Exception) {
            // Failures are wrapped with the method name and recorded rather than rethrown, so
            // callers never see them.
            EventUtils.recordException(
                Exception(
                    "PlayerNotificationHelper showNotification",
                    ie
                )
            )
        }
    }

}

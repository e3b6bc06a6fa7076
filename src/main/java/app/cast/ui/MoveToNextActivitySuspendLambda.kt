/*
 * Starts casting a chosen item in four steps. It reads the device IP on the IO dispatcher, starts
 * BackgroundService if it is not already running, sends the adapter's whole list to
 * StreamingManager as the playing queue, and then opens the photo or player screen with the item's
 * index. The queue and the index come from the same currentList, so the index matches a position
 * in the queue.
 */
package app.cast.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService
import com.renbeto.universal.tv.remote.all.modules.casting.server.MediaCastCommand
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import app.casting.getIpAdress
import app.media.browser.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaItem

suspend fun CoroutineScope.moveToNextActivitySuspendLambda(
    activity: CastMediaActivity,
    mediaItem: MediaItem
) {
    val ipAddress = withContext(Dispatchers.IO) {
        // get the current IP address that user is connected to
        getIpAdress()
    }
    if (!ipAddress.isLongerThanSix()) {
        return
    }
    val background =  activity.activity
    val intent = Intent(background, BackgroundService::class.java)

    val runningServiceClassName = BackgroundService::class.java.name

    // Check if service is already running
    val isServiceRunning = try {
        val am = background.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.getRunningServices(Int.MAX_VALUE).any { runningService ->
            runningService.service.className == runningServiceClassName
        }
    } catch (e: Exception) {
        // If the query throws, the service is treated as not running, so it gets started anyway.
        false
    }
    if (!isServiceRunning) {
        background.startService(intent)
    }
    // An id not found in the list gives -1, and that value is passed on unchanged as playingIndex.
    val index = activity.videosAdapter.currentList.indexOfFirst { it.id == mediaItem.id }
    StreamingManager.onUpdateState(
        MediaCastCommand.UpdatePlayingQueue(activity.videosAdapter.currentList)
    )
    // Images open PhotoCastActivity; every other type, audio included, opens PlayerCastActivity.
    when (activity.mediaType) {
        MediaType.Image -> {
            activity.startActivity(
                Intent(activity.activity, PhotoCastActivity::class.java).apply {
                    putExtra("playingIndex", index)
                    putExtra("mediaType", activity.mediaType.name)
                }
            )
        }
        else -> {
            activity.startActivity(
                Intent(activity.activity, PlayerCastActivity::class.java).apply {
                    putExtra("playingIndex", index)
                    putExtra("mediaType", activity.mediaType.name)
                }
            )
        }
    }
}

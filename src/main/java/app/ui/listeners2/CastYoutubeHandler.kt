/*
 * Runs when a YouTube quality is picked in the browser. It builds a one-item play queue from the
 * chosen stream and pushes it into StreamingManager before branching, so every path sees that
 * queue. A Roku connection hands off to a coroutine on the activity's lifecycle scope, any other
 * live connection opens the cast player, and no connection opens device selection with the loading
 * flag set. The bottom sheet is dismissed only on the last two paths.
 */
package app.ui.listeners2

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import com.renbeto.universal.tv.remote.all.modules.casting.server.MediaCastCommand
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection.CastingDeviceActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import kotlinx.coroutines.launch
import media.MediaItem
import video.youtube.QualityModel
import video.youtube.YoutubeMediaItem

class CastYoutubeHandler(private val videoInfo: YoutubeMediaItem, private val activity: BrowserActivity) : (QualityModel, Int) -> Unit {

    override fun invoke(youtubeMediaQuality: QualityModel, position: Int) {
        val mediaItem =
            MediaItem(title = videoInfo.title,
                url = "youtube12121222" + youtubeMediaQuality.playableUrl,
                thumbnailUrl = videoInfo.thumbnailUrl)
        val queue = listOf(mediaItem)
        activity.viewModel
        StreamingManager.onUpdateState(MediaCastCommand.UpdatePlayingQueue(queue))
        if (StreamingManager.isRoku()) {
            activity.lifecycleScope.launch(
                block = BrowserActivity.YoutubeCastCheck(
                    activity
                )
            )
        } else if (StreamingManager.isConnected()) {
            Log.d("playerException", "Duration = " + videoInfo.duration)

            activity.startActivity(
                Intent(activity.activity, PlayerCastActivity::class.java).putExtra(
                    "isFromYoutube",
                    true
                )
            )
            activity.bottomSheetDialog.dismiss()
        } else {
            activity.isLoading = true
            activity.activityResultLauncher.launch(
                Intent(
                    activity.activity,
                    CastingDeviceActivity::class.java
                )
            )
            activity.bottomSheetDialog.dismiss()
        }

    }
}

/*
 * Opens a media item from a bottom sheet in the full-screen viewer that matches the activity's
 * media type. onClick finds the item by path in the adapter's current list. If it is found,
 * onClick dismisses the dialog and passes the clicked index as an intent extra. The whole list
 * goes through a static field on the target: SwipeAblePhotosActivity for images, ExoPlayerActivity
 * otherwise.
 */
package app.cast.ui

import android.content.Intent
import android.view.View
import app.media.browser.MediaType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.photoview.SwipeAblePhotosActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity
import media.MediaItem

/**
 * Opens the clicked media item in the photo viewer or in the player.
 */
internal class MediaItemClickListener(
    private val dialog: BottomSheetDialog,
    private val activity: CastMediaActivity,
    private val mediaItem: MediaItem,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val list = activity.videosAdapter.currentList
        var clickedPosition = -1
        // The scan stops at the first path match, so for paths [a, b, a] and an item path of a,
        // clickedPosition is 0.
        for ((pos, item) in list.withIndex()) {
            if (item.path == mediaItem.path) {
                clickedPosition = pos
                break
            }
        }
        // When no path matches, nothing happens and the dialog stays open.
        if (clickedPosition != -1) {
            dialog.dismiss()
            if (activity.mediaType == MediaType.Image) {
                val intent = Intent(
                    activity.activity,
                    SwipeAblePhotosActivity::class.java,
                )
                intent.putExtra("photo_pos", clickedPosition)
                SwipeAblePhotosActivity.mediaItems = activity.videosAdapter.currentList
                activity.startActivity(intent)
            } else {
                val intent = Intent(
                    activity.activity,
                    ExoPlayerActivity::class.java,
                )
                intent.putExtra("selectedPosition", clickedPosition)
                intent.putExtra("mediaType", activity.mediaType.name)
                ExoPlayerActivity.playlist.clear()
                ExoPlayerActivity.playlist.addAll(activity.videosAdapter.currentList)
                activity.startActivity(intent)
            }
        }
    }
}

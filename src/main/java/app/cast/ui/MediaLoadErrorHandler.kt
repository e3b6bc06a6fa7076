/*
 * Acts as the error callback for loading a media item: whatever the exception, it asks the
 * activity to select a device for the same item.
 */
package app.cast.ui

import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import media.MediaItem

class MediaLoadErrorHandler(
    private val activity: CastMediaActivity,
    private val mediaItem: MediaItem,
) : ((Exception) -> Unit) {

    override fun invoke(error: Exception) {
        activity.selectDevice(
            item = mediaItem,
        )
    }
}

/*
 * On failure, ignores the exception and asks the activity's view model to start playback at the
 * stored item index.
 */
package app.media.browser

import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerEvent

class PhotoCastFailureHandler(
    private val activity: PhotoCastActivity,
    private val itemIndex: Int
) : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        activity.viewModel.dispatchEvent(PlayerEvent.StartPlayback(itemIndex))
    }
}

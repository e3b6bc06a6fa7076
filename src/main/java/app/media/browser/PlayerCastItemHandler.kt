/*
 * Handles an item callback by sending a delete event for that item to the player activity's view
 * model.
 */
package app.media.browser

import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerEvent
import media.MediaItem

class PlayerCastItemHandler(private val activity: PlayerCastActivity) :
    (MediaItem) -> Unit {

    override fun invoke(it: MediaItem) {
        activity.viewModel.dispatchEvent(PlayerEvent.DeleteMediaItem(it))
    }
}

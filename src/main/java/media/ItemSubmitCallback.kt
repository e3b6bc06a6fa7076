package media

import app.media.browser.MediaState
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity

/** Runs once a new playlist is in the adapter: highlights the item that plays. */
class ItemSubmitCallback(
    private val activity: PlayerCastActivity,
    private val state: MediaState
) : Runnable {
    override fun run() {
        activity.adapter.setSelectedItem(state.currentPlayingItem)
    }
}

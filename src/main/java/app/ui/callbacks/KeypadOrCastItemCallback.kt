/*
 * Single-argument callback with two uses picked by kind. Kind 0 logs a keypad digit press on the
 * remote activity; any other kind starts playback of the chosen media item on the cast player and
 * closes its bottom sheet.
 */
package app.ui.callbacks

import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerEvent
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import media.MediaItem
import app.media.browser.MediaState
import app.analytics.EventUtils

class KeypadOrCastItemCallback(
    private val host: BaseActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val k = value as String
                val a = host as RokuRemoteActivity
                // The key text becomes part of the event name, so key "5" logs
                // Keypad_Numbers_5_Click.
                EventUtils.logEvent(a.activity, "Keypad_Numbers_${k}_Click")
            }

            else -> {
                val b = value as MediaItem
                val a = host as PlayerCastActivity
                // The position is found by id in the current playlist: with items a, b, c and b
                // chosen, index 1 is dispatched.
                val currentState = a.viewModel.deviceStatus.value
                // The state must be a MediaState. indexOfFirst gives -1 when no item shares the
                // id, and that index is dispatched unchanged.
                val i = (currentState as MediaState).playlist.indexOfFirst { it.id == b.id }
                a.viewModel.dispatchEvent(PlayerEvent.StartPlayback(i))
                a.bottomSheet?.dismiss()
            }
        }
    }
}

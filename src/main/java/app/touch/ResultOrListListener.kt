/*
 * Serves two callback roles from one target object. As a player listener event it delivers target,
 * which must be a List of Cue, to onCues. As an activity-result callback its kind chooses which
 * screen receives the result.
 */
package app.touch

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.ListenerSet
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.MediaEvent

class ResultOrListListener(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult>, ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) {
        // kind is not consulted here, so any instance used as an event needs a cue list as its
        // target.
        listener.onCues(target as List<Cue>)
    }

    override fun onActivityResult(result: ActivityResult) {
        // Kind 0 refreshes the remote's theme and adapter only on RESULT_OK and ignores any other
        // result code; any other kind forwards every result, whatever its code, to the media
        // screen's view model as a LauncherResults event.
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val remoteActivity = target as DefaultRemoteActivity
                    remoteActivity.refreshThemeAndAdapter(true)
                }
            }

            else -> {
                (target as CastMediaActivity).viewModel.onEvent(MediaEvent.LauncherResults(result))
            }
        }
    }
}
